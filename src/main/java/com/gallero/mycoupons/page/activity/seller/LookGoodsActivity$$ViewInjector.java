/*
 * Binds the twelve views of LookGoodsActivity to its @InjectView fields and clears them again on
 * reset. Each view is found by resource id in the source, then cast to its field's type before
 * assignment.
 */
package com.gallero.mycoupons.page.activity.seller;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;
import com.gallero.mycoupons.widget.RoundImageView;

/**
 * T is bounded to LookGoodsActivity, so the package-private view fields can be assigned without
 * reflection.
 */
public class LookGoodsActivity$$ViewInjector<T extends com.gallero.mycoupons.page.activity.seller.LookGoodsActivity> extends Object implements ButterKnife.Injector<T> {
  public LookGoodsActivity$$ViewInjector() {
  }

  /**
   * Every lookup uses findRequiredView, so a missing id or a mismatched view type makes
   * ButterKnife throw. The quoted field name appears in that error. The assignments are
   * independent, so their order does not matter.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = (Button) finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = (TextView) finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_coupons_name, "field 'tvCouponsName'");
    target.tvCouponsName = (TextView) finder.castView(view, R.id.tv_coupons_name, "field 'tvCouponsName'");
    view = finder.findRequiredView(source, R.id.tv_linkman, "field 'tvLinkman'");
    target.tvLinkman = (TextView) finder.castView(view, R.id.tv_linkman, "field 'tvLinkman'");
    // The field name does not match the id here: tvCustomPhone is bound from
    // R.id.tv_customer_phone. Both names must stay in step with the activity's field and the
    // layout.
    view = finder.findRequiredView(source, R.id.tv_customer_phone, "field 'tvCustomPhone'");
    target.tvCustomPhone = (TextView) finder.castView(view, R.id.tv_customer_phone, "field 'tvCustomPhone'");
    view = finder.findRequiredView(source, R.id.tv_coupons_sum, "field 'tvCouponsSum'");
    target.tvCouponsSum = (TextView) finder.castView(view, R.id.tv_coupons_sum, "field 'tvCouponsSum'");
    view = finder.findRequiredView(source, R.id.tv_sell_price, "field 'tvSellPrice'");
    target.tvSellPrice = (TextView) finder.castView(view, R.id.tv_sell_price, "field 'tvSellPrice'");
    view = finder.findRequiredView(source, R.id.tv_coupons_introduction, "field 'tvCouponsIntroduction'");
    target.tvCouponsIntroduction = (TextView) finder.castView(view, R.id.tv_coupons_introduction, "field 'tvCouponsIntroduction'");
    view = finder.findRequiredView(source, R.id.tv_deadline, "field 'tvDeadLine'");
    target.tvDeadLine = (TextView) finder.castView(view, R.id.tv_deadline, "field 'tvDeadLine'");
    view = finder.findRequiredView(source, R.id.riv_coupons, "field 'rivCoupons'");
    target.rivCoupons = (RoundImageView) finder.castView(view, R.id.riv_coupons, "field 'rivCoupons'");
    view = finder.findRequiredView(source, R.id.tv_coupons_type, "field 'tvCouponsType'");
    target.tvCouponsType = (TextView) finder.castView(view, R.id.tv_coupons_type, "field 'tvCouponsType'");
  }

  /**
   * Sets all twelve fields that inject assigned back to null, which releases the target's view
   * references.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.btnBack = null;
    target.tvShopName = null;
    target.tvCouponsName = null;
    target.tvLinkman = null;
    target.tvCustomPhone = null;
    target.tvCouponsSum = null;
    target.tvSellPrice = null;
    target.tvCouponsIntroduction = null;
    target.tvDeadLine = null;
    target.rivCoupons = null;
    target.tvCouponsType = null;
  }
}
