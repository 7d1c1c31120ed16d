/*
 * Binds the views of ActionDetailActivity's layout to its annotated fields and clears them again.
 * inject looks up each id in source through the finder and casts it to the field's type. reset
 * sets the same seven fields back to null, so the two methods must list the same fields.
 */
package com.gallero.mycoupons.page.activity.seller;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class ActionDetailActivity$$ViewInjector<T extends ActionDetailActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails instead of returning null when the id is missing, and castView
        // fails on a view of another type. The quoted field name goes into that error, so every
        // lookup here must succeed before the activity can use its fields.
        target.tvTitle = (TextView) finder.castView(
            (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title,
            "field 'tvTitle'");
        target.btnBack = (Button) finder.castView(
            (View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back,
            "field 'btnBack'");
        target.tvNo = (TextView) finder.castView(
            (View) finder.findRequiredView(source, R.id.tv_no, "field 'tvNo'"), R.id.tv_no,
            "field 'tvNo'");
        target.tvOperator = (TextView) finder.castView(
            (View) finder.findRequiredView(source, R.id.tv_operator, "field 'tvOperator'"),
            R.id.tv_operator, "field 'tvOperator'");
        target.tvIpLocation = (TextView) finder.castView(
            (View) finder.findRequiredView(source, R.id.tv_ip_location, "field 'tvIpLocation'"),
            R.id.tv_ip_location, "field 'tvIpLocation'");
        target.tvActionDate = (TextView) finder.castView(
            (View) finder.findRequiredView(source, R.id.tv_action_date, "field 'tvActionDate'"),
            R.id.tv_action_date, "field 'tvActionDate'");
        target.tvActionContent = (TextView) finder.castView(
            (View) finder.findRequiredView(source, R.id.tv_action_content,
                "field 'tvActionContent'"), R.id.tv_action_content, "field 'tvActionContent'");
    }

    @Override
    public void reset(T target) {
        target.tvTitle = null;
        target.btnBack = null;
        target.tvNo = null;
        target.tvOperator = null;
        target.tvIpLocation = null;
        target.tvActionDate = null;
        target.tvActionContent = null;
    }
}
