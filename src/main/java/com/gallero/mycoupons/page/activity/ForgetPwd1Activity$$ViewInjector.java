/*
 * Binds the views of a ForgetPwd1Activity to its fields and clears them again. inject looks up
 * each required view by resource id in the source and casts it to the field's widget type. reset
 * sets the same six fields back to null.
 */
package com.gallero.mycoupons.page.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class ForgetPwd1Activity$$ViewInjector<T extends com.gallero.mycoupons.page.activity.ForgetPwd1Activity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with an error naming the field if the id is absent. A layout
        // missing any of these ids therefore fails here, not later through a null field.
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.btnBack = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
        target.etPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
        target.etSmsCode = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_smscode, "field 'etSmsCode'"), R.id.et_smscode, "field 'etSmsCode'");
        target.btnGetSmsCode = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_get_sms_code, "field 'btnGetSmsCode'"), R.id.btn_get_sms_code, "field 'btnGetSmsCode'");
        target.btnNextStep = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep'"), R.id.btn_next_step, "field 'btnNextStep'");
    }

    @Override
    public void reset(T target) {
        // reset must list the same fields as inject, so that the target keeps no view references
        // after unbinding.
        target.tvTitle = null;
        target.btnBack = null;
        target.etPhone = null;
        target.etSmsCode = null;
        target.btnGetSmsCode = null;
        target.btnNextStep = null;
    }
}
