/*
 * Binds AllOrderActivity's title text, back button, tab layout and view pager to their views by
 * id, and clears those four fields in reset.
 */
package com.gallero.mycoupons.page.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class AllOrderActivity$$ViewInjector<T extends com.gallero.mycoupons.page.activity.AllOrderActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with the quoted field description when source lacks the id, then casts
        // the view to the field's declared type.
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = (View) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
        view = (View) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    }

    @Override
    public void reset(T target) {
        // Setting the fields to null releases the views, so they must not be used again until
        // inject runs.
        target.tvTitle = null;
        target.btnBack = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
