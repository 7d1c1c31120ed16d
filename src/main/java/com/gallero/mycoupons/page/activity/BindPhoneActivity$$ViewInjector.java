/*
 * Binds the six views of the phone-binding screen to the fields of a BindPhoneActivity. inject
 * looks up each view by its resource id in the given source and casts it to the field's widget
 * type. reset sets the same fields back to null so the views are no longer held. inject needs the
 * layout to be inflated first, because a required view that is missing makes the lookup fail.
 */
package com.gallero.mycoupons.page.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class BindPhoneActivity$$ViewInjector<T extends BindPhoneActivity> implements ButterKnife.Injector<T> {
  /**
   * Each pair of steps finds the view and then casts it. The quoted field text only labels the
   * field in the error raised when the id is absent or the view has another type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = (Button) finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = (EditText) finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_captcha, "field 'etCaptcha'");
    target.etCaptcha = (EditText) finder.castView(view, R.id.et_captcha, "field 'etCaptcha'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = (Button) finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view = finder.findRequiredView(source, R.id.btn_get_captcha, "field 'btnGetCaptcha'");
    target.btnGetCaptcha = (Button) finder.castView(view, R.id.btn_get_captcha, "field 'btnGetCaptcha'");
  }

  /**
   * These are the same six fields that inject fills, so after reset none of the activity's view
   * fields point at the old layout.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.btnBack = null;
    target.etPhone = null;
    target.etCaptcha = null;
    target.btnConfirm = null;
    target.btnGetCaptcha = null;
  }
}
