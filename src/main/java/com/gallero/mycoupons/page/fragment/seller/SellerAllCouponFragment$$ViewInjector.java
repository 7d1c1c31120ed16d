/*
 * Binds the five views of the seller coupon list into SellerAllCouponFragment's fields and clears
 * them again. Each lookup is required, so a layout lacking any of these IDs fails binding with the
 * quoted field name.
 */
package com.gallero.mycoupons.page.fragment.seller;

import android.view.View;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class SellerAllCouponFragment$$ViewInjector<T extends SellerAllCouponFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_coupons, "field 'rvCoupons'");
    target.rvCoupons = finder.castView(view, R.id.rv_coupons, "field 'rvCoupons'");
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
   * Nulls exactly the fields that inject set, so the fragment holds no views after its layout is
   * torn down.
   */
  @Override public void reset(T target) {
    target.rvCoupons = null;
    target.refreshLayout = null;
    target.rlBlank = null;
    target.tvBlankReason = null;
    target.tvBlankTip = null;
  }
}
