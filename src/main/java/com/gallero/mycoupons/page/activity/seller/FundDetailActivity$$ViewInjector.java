/*
 * Binds the nine view fields of FundDetailActivity to views in the given source and clears them
 * again. inject looks up each id with findRequiredView, then castView converts it to the field's
 * declared type and assigns it straight into the target, which is why those fields cannot be
 * private. reset sets the same nine fields to null, so code that touches them after reset will
 * find null.
 */
package com.gallero.mycoupons.page.activity.seller;

import android.view.View;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class FundDetailActivity$$ViewInjector<T extends FundDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required: ButterKnife fails with an error naming the field, such as field
   * 'tvOrderSum', when the layout lacks the id or the view has the wrong type, rather than leaving
   * the field null.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_no, "field 'tvNo'");
    target.tvNo = finder.castView(view, R.id.tv_no, "field 'tvNo'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_order_sum, "field 'tvOrderSum'");
    target.tvOrderSum = finder.castView(view, R.id.tv_order_sum, "field 'tvOrderSum'");
    view = finder.findRequiredView(source, R.id.tv_goods_type, "field 'tvGoodsType'");
    target.tvGoodsType = finder.castView(view, R.id.tv_goods_type, "field 'tvGoodsType'");
    view = finder.findRequiredView(source, R.id.tv_coupon_name, "field 'tvCouponName'");
    target.tvCouponName = finder.castView(view, R.id.tv_coupon_name, "field 'tvCouponName'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.tv_pay_date, "field 'tvPayDate'");
    target.tvPayDate = finder.castView(view, R.id.tv_pay_date, "field 'tvPayDate'");
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.btnBack = null;
    target.tvNo = null;
    target.tvOrderNo = null;
    target.tvOrderSum = null;
    target.tvGoodsType = null;
    target.tvCouponName = null;
    target.tvPayType = null;
    target.tvPayDate = null;
  }
}
