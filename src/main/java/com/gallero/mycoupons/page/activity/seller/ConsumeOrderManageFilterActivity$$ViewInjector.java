/*
 * Binds seven views of ConsumeOrderManageFilterActivity's layout to its fields through
 * ButterKnife. inject looks up each view by id in the source, casts it to the field's type and
 * assigns it to the target. reset nulls the same fields again, so the target holds no view
 * references after unbinding.
 */
package com.gallero.mycoupons.page.activity.seller;

import android.view.View;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class ConsumeOrderManageFilterActivity$$ViewInjector<T extends com.gallero.mycoupons.page.activity.seller.ConsumeOrderManageFilterActivity> implements ButterKnife.Injector<T> {

  /**
   * Each lookup is required, so a layout that lacks one of these ids fails here. The quoted field
   * name is the text ButterKnife puts in that error.
   */
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_order, "field 'rvOrder'");
    target.rvOrder = finder.castView(view, R.id.rv_order, "field 'rvOrder'");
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
   * Clears exactly the fields that inject set, so inject can run again later on the same target.
   */
  public void reset(T target) {
    target.btnBack = null;
    target.tvTitle = null;
    target.rvOrder = null;
    target.refreshLayout = null;
    target.rlBlank = null;
    target.tvBlankReason = null;
    target.tvBlankTip = null;
  }
}
