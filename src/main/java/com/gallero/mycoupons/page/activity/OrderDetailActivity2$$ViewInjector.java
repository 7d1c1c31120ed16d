/*
 * Binds each view field of OrderDetailActivity2 to its layout view by id, and clears those fields
 * again. inject looks up each id in the source, casts the view to the field's declared type and
 * stores it in the target. reset sets the same fields back to null. The quoted field descriptions
 * appear only in the error messages the Finder builds when a lookup or cast fails.
 */
package com.gallero.mycoupons.page.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class OrderDetailActivity2$$ViewInjector<T extends OrderDetailActivity2> implements ButterKnife.Injector<T> {
  /**
   * Each pair of calls first finds the view and then casts it. findRequiredView throws an
   * exception naming the field when the id is absent from the source, and castView throws when the
   * view is not of the field's type. A layout without R.id.btn_pay, for example, stops binding at
   * that field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // OrderDetailActivity2 also uses rlParent as the parent when it inflates coupon rows, so it is
    // more than a display field.
    view = (View) finder.findRequiredView(source, R.id.rl_parent, "field 'rlParent'");
    target.rlParent = (RelativeLayout) finder.castView(view, R.id.rl_parent, "field 'rlParent'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = (Button) finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = (TextView) finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    view = (View) finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = (TextView) finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = (View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = (TextView) finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = (TextView) finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = (View) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = (TextView) finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = (View) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = (View) finder.findRequiredView(source, R.id.ll_coupons, "field 'llCoupons'");
    target.llCoupons = (LinearLayout) finder.castView(view, R.id.ll_coupons, "field 'llCoupons'");
    view = (View) finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = (View) finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay'");
    target.btnPay = (Button) finder.castView(view, R.id.btn_pay, "field 'btnPay'");
  }

  /**
   * Nulls every field that inject set, in the same order, so the target stops referring to views
   * after unbinding. Any field added to inject needs a matching line here.
   */
  @Override public void reset(T target) {
    target.rlParent = null;
    target.tvTitle = null;
    target.btnBack = null;
    target.tvOrderStatus = null;
    target.tvNickname = null;
    target.tvPhone = null;
    target.tvOrderTime = null;
    target.tvOrderNumber = null;
    target.tvNumber = null;
    target.tvMoney = null;
    target.llCoupons = null;
    target.llBottom = null;
    target.tvPrice = null;
    target.btnPay = null;
  }
}
