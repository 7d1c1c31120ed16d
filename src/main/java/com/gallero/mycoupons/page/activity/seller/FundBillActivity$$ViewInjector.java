/*
 * Binds the nine view fields of FundBillActivity to views found in a source by resource id, and
 * clears them again. inject fills every field, and reset sets the same fields back to null so the
 * activity no longer holds those views.
 */
package com.gallero.mycoupons.page.activity.seller;

import android.view.View;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class FundBillActivity$$ViewInjector<T extends com.gallero.mycoupons.page.activity.seller.FundBillActivity> implements ButterKnife.Injector<T> {
  /**
   * Each id is looked up as a required view, so a layout missing any of them makes the lookup
   * fail, and the error carries the quoted field text. castView then converts the found view to
   * the field's declared type: for example, rv_fund_bill becomes the RecyclerView field and
   * refresh_layout becomes the SmartRefreshLayout field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.rl_filter, "field 'rlFilter'");
    target.rlFilter = finder.castView(view, R.id.rl_filter, "field 'rlFilter'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.rv_fund_bill, "field 'rvFundBill'");
    target.rvFundBill = finder.castView(view, R.id.rv_fund_bill, "field 'rvFundBill'");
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
   * Nulls exactly the fields that inject fills. Code that touches them afterwards, such as the
   * list or refresh callbacks, would find null.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.btnBack = null;
    target.rlFilter = null;
    target.ivArrow = null;
    target.rvFundBill = null;
    target.refreshLayout = null;
    target.rlBlank = null;
    target.tvBlankReason = null;
    target.tvBlankTip = null;
  }
}
