/*
 * Binds the views of AddFeedbackActivity for ButterKnife. inject finds each view by id in source,
 * casts it to its field's type and stores it on the target. reset clears the same six fields. The
 * text passed with each lookup names the field, so a missing or wrongly typed view is reported
 * against that field.
 */
package com.gallero.mycoupons.page.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;
import com.gallero.mycoupons.widget.ChooseImageLayout;

public class AddFeedbackActivity$$ViewInjector<T extends AddFeedbackActivity> implements ButterKnife.Injector<T> {
    /**
     * Each of the six lookups goes through findRequiredView and then castView, so the layout must
     * contain all six ids with matching view types.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.btnBack = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
        target.etType = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_type, "field 'etType'"), R.id.et_type, "field 'etType'");
        target.etContent = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_content, "field 'etContent'"), R.id.et_content, "field 'etContent'");
        target.cilFeedback = (ChooseImageLayout) finder.castView((View) finder.findRequiredView(source, R.id.cil_feedback, "field 'cilFeedback'"), R.id.cil_feedback, "field 'cilFeedback'");
        target.btnConfirm = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'"), R.id.btn_confirm, "field 'btnConfirm'");
    }

    /**
     * Sets every bound field back to null so the target no longer holds the views after unbinding.
     */
    @Override
    public void reset(T target) {
        target.tvTitle = null;
        target.btnBack = null;
        target.etType = null;
        target.etContent = null;
        target.cilFeedback = null;
        target.btnConfirm = null;
    }
}
