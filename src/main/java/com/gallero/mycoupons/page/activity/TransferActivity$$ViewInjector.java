/*
 * Binds the views of the TransferActivity layout to its fields, and releases them again. inject
 * looks up each required id in the source and casts it to the type of the matching field. reset
 * nulls the same ten fields, so the activity no longer holds the views.
 */
package com.gallero.mycoupons.page.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class TransferActivity$$ViewInjector<T extends TransferActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // source, so every one of these views must exist in the layout. castView reports the same
    // description if the view has a different type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.iv_coupon, "field 'ivCoupon'");
    target.ivCoupon = finder.castView(view, R.id.iv_coupon, "field 'ivCoupon'");
    view = finder.findRequiredView(source, R.id.tv_coupon_name, "field 'tvCouponName'");
    target.tvCouponName = finder.castView(view, R.id.tv_coupon_name, "field 'tvCouponName'");
    // The tv_use_rule id fills the field spelled tvUserRule, which matches the name declared in
    // the activity.
    view = finder.findRequiredView(source, R.id.tv_use_rule, "field 'tvUserRule'");
    target.tvUserRule = finder.castView(view, R.id.tv_use_rule, "field 'tvUserRule'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'etNickName'");
    target.etNickName = finder.castView(view, R.id.et_nickname, "field 'etNickName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    // The btn_transfer id fills btnConfirm, so the activity's click handler matches this button on
    // R.id.btn_transfer.
    view = finder.findRequiredView(source, R.id.btn_transfer, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_transfer, "field 'btnConfirm'");
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.btnBack = null;
    target.ivCoupon = null;
    target.tvCouponName = null;
    target.tvUserRule = null;
    target.tvPrice = null;
    target.etPrice = null;
    target.etNickName = null;
    target.etPhone = null;
    target.btnConfirm = null;
  }
}
