/*
 * Binds the nine views of the cart-editing screen to the package-private fields of
 * ShopCartEditActivity, and later clears them. inject looks up each id in source through the
 * ButterKnife Finder. It then casts the view to the field's declared type. reset nulls the same
 * nine fields so that the activity no longer refers to the views.
 */
package com.gallero.mycoupons.page.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class ShopCartEditActivity$$ViewInjector<T extends ShopCartEditActivity> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView fails at once when an id is absent from source. The quoted field name is
     * only used to describe that failure, so a missing view shows up during injection rather than
     * as a later null.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'");
        target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
        view = finder.findRequiredView(source, R.id.btn_finish, "field 'btnFinish'");
        target.btnFinish = finder.castView(view, R.id.btn_finish, "field 'btnFinish'");
        view = finder.findRequiredView(source, R.id.rv_shopcart, "field 'rvShopcart'");
        target.rvShopcart = finder.castView(view, R.id.rv_shopcart, "field 'rvShopcart'");
        view = finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progress, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.rl_blank, "field 'rlBlank'");
        target.rlBlank = finder.castView(view, R.id.rl_blank, "field 'rlBlank'");
        view = finder.findRequiredView(source, R.id.tv_blank_reason, "field 'tvBlankReason'");
        target.tvBlankReason = finder.castView(view, R.id.tv_blank_reason, "field 'tvBlankReason'");
        view = finder.findRequiredView(source, R.id.tv_blank_tip, "field 'tvBlankTip'");
        target.tvBlankTip = finder.castView(view, R.id.tv_blank_tip, "field 'tvBlankTip'");
    }

    /**
     * This must clear exactly the fields that inject assigns. A field added to inject but not here
     * would keep its view after reset.
     */
    @Override public void reset(T target) {
        target.tvTitle = null;
        target.btnBack = null;
        target.btnDelete = null;
        target.btnFinish = null;
        target.rvShopcart = null;
        target.progressBar = null;
        target.rlBlank = null;
        target.tvBlankReason = null;
        target.tvBlankTip = null;
    }
}
