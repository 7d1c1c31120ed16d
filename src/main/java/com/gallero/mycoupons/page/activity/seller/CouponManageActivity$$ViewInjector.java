/*
 * Implements ButterKnife's Injector for CouponManageActivity. inject looks up each of ten views by
 * resource id under the given source and writes it into the matching field of the target, and
 * reset sets those same ten fields back to null. The text passed with each id names the field, so
 * a view that cannot be found or cast is reported against that field.
 */
package com.gallero.mycoupons.page.activity.seller;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class CouponManageActivity$$ViewInjector<T extends com.gallero.mycoupons.page.activity.seller.CouponManageActivity>
    implements
      butterknife.ButterKnife.Injector<T> {

  /**
   * Each field takes two steps: findRequiredView locates the view under source, then castView
   * converts it to the field's declared type. Every lookup is required, so the layout used by the
   * activity must contain all ten ids.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title,
            "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.btnBack = finder.castView(finder.findRequiredView(source, R.id.btn_back,
            "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout,
            "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
    target.rlFilter = finder.castView(finder.findRequiredView(source, R.id.rl_filter,
            "field 'rlFilter'"), R.id.rl_filter, "field 'rlFilter'");
    target.ivArrow = finder.castView(finder.findRequiredView(source, R.id.iv_arrow,
            "field 'ivArrow'"), R.id.iv_arrow, "field 'ivArrow'");
    target.rvCoupon = finder.castView(finder.findRequiredView(source, R.id.rv_coupon,
            "field 'rvCoupon'"), R.id.rv_coupon, "field 'rvCoupon'");
    target.btnAdd = finder.castView(finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd'"), R.id.btn_add, "field 'btnAdd'");
    target.rlBlank = finder.castView(finder.findRequiredView(source, R.id.rl_blank, "field 'rlBlank'"), R.id.rl_blank, "field 'rlBlank'");
    target.tvBlankReason = finder.castView(finder.findRequiredView(source, R.id.tv_blank_reason,
            "field 'tvBlankReason'"), R.id.tv_blank_reason, "field 'tvBlankReason'");
    target.tvBlankTip = finder.castView(finder.findRequiredView(source, R.id.tv_blank_tip,
            "field 'tvBlankTip'"), R.id.tv_blank_tip, "field 'tvBlankTip'");
  }

  /**
   * Nulls exactly the fields inject filled, so the target stops holding its views once it is
   * reset; a field added to inject needs a matching line here.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.btnBack = null;
    target.refreshLayout = null;
    target.rlFilter = null;
    target.ivArrow = null;
    target.rvCoupon = null;
    target.btnAdd = null;
    target.rlBlank = null;
    target.tvBlankReason = null;
    target.tvBlankTip = null;
  }
}
