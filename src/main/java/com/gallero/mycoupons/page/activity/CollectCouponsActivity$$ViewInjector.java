/*
 * Binds seven view fields of a CollectCouponsActivity to views looked up by resource id through
 * ButterKnife's Finder, and reset sets each of them back to null. inject has to run before the
 * activity reads any of these fields.
 */
package com.gallero.mycoupons.page.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class CollectCouponsActivity$$ViewInjector<T extends CollectCouponsActivity> implements ButterKnife.Injector<T>{
  /**
   * Each field is found with findRequiredView and then cast to its declared type. The quoted field
   * name goes into the error message if the id is absent or the cast fails.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // The view with id rv_collect is stored in the field named rvOrder.
    view = finder.findRequiredView(source, R.id.rv_collect, "field 'rvOrder'");
    target.rvOrder = finder.castView(view, R.id.rv_collect, "field 'rvOrder'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rl_blank, "field 'rlBlank'");
    target.rlBlank = finder.castView(view, R.id.rl_blank, "field 'rlBlank'");
    view = finder.findRequiredView(source, R.id.tv_blank_reason, "field 'tvBlankReason'");
    target.tvBlankReason = finder.castView(view, R.id.tv_blank_reason, "field 'tvBlankReason'");
    view = finder.findRequiredView(source, R.id.tv_blank_tip, "field 'tvBlankTip'");
    target.tvBlankTip = finder.castView(view, R.id.tv_blank_tip, "field 'tvBlankTip'");
  }

  /**
   * After reset, any use of these fields before another inject throws a NullPointerException.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.btnBack = null;
    target.rvOrder = null;
    target.refreshLayout = null;
    target.rlBlank = null;
    target.tvBlankReason = null;
    target.tvBlankTip = null;
  }
}
