/*
 * Binds the four views that RegisterActivity's @InjectView fields name, looking each one up by ID
 * in the given source and casting it to the field's type. reset clears those fields again.
 */
package com.gallero.mycoupons.page.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class RegisterActivity$$ViewInjector<T extends com.gallero.mycoupons.page.activity.RegisterActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required. ButterKnife puts the "field '...'" text into the error it raises when
   * the ID is missing from the inflated layout or the view has the wrong type.
   */
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.btnBack = finder.castView((View)finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
        target.btnGetSmsCode = finder.castView((View)finder.findRequiredView(source, R.id.btn_get_sms_code, "field 'btnGetSmsCode'"), R.id.btn_get_sms_code, "field 'btnGetSmsCode'");
        target.etPhone = finder.castView((View)finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
  }

  /**
   * Nulls exactly the four fields that inject set, so the target stops holding view references
   * once its views are released.
   */
  public void reset(T target) {
        target.tvTitle = null;
        target.btnBack = null;
        target.btnGetSmsCode = null;
        target.etPhone = null;
  }
}
