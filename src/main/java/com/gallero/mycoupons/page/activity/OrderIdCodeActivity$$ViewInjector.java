/*
 * Binds the six view fields of OrderIdCodeActivity to their layout views by id, and nulls them
 * again on reset. Each lookup throws, naming the field, if the id is missing or the view has a
 * different type. All six ids must therefore exist in the layout the activity inflates.
 */
package com.gallero.mycoupons.page.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class OrderIdCodeActivity$$ViewInjector<T extends OrderIdCodeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = (Button) finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // initListener sets the listeners on btnOk and btnCancel, so both fields must be bound first.
    view = (View) finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
    target.btnOk = (Button) finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view = (View) finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnCancel = (Button) finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view = (View) finder.findRequiredView(source, R.id.ll_coupon_codes, "field 'llCouponCodes'");
    target.llCouponCodes = (LinearLayout) finder.castView(view, R.id.ll_coupon_codes, "field 'llCouponCodes'");
    view = (View) finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = (TextView) finder.castView(view, R.id.tv_code, "field 'tvCode'");
  }

  /**
   * Clears the same fields that inject set, so the activity holds no views after unbinding.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.btnBack = null;
    target.btnOk = null;
    target.btnCancel = null;
    target.llCouponCodes = null;
    target.tvCode = null;
  }
}
