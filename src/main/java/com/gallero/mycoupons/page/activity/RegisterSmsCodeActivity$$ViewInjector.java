/*
 * Binds the five views that RegisterSmsCodeActivity's @InjectView fields declare, finding each by
 * ID in the source and casting it to the field's type. reset clears the same five fields.
 */
package com.gallero.mycoupons.page.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class RegisterSmsCodeActivity$$ViewInjector<T extends com.gallero.mycoupons.page.activity.RegisterSmsCodeActivity> implements ButterKnife.Injector<T> {
  /**
   * All lookups are required. A missing ID such as et_smscode in the layout makes ButterKnife
   * throw, naming the quoted field, before the remaining fields are set.
   */
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.btnBack = finder.castView((View)finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
        target.etSmsCode = finder.castView((View)finder.findRequiredView(source, R.id.et_smscode, "field 'etSmsCode'"), R.id.et_smscode, "field 'etSmsCode'");
        target.btnCommitSmsCode = finder.castView((View)finder.findRequiredView(source, R.id.btn_commit_sms_code, "field 'btnCommitSmsCode'"), R.id.btn_commit_sms_code, "field 'btnCommitSmsCode'");
        target.tvTip = finder.castView((View)finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'"), R.id.tv_tip, "field 'tvTip'");
  }

  /**
   * Nulls all five bound fields in the same set inject assigned, releasing the target's references
   * to its views.
   */
  public void reset(T target) {
        target.tvTitle = null;
        target.btnBack = null;
        target.etSmsCode = null;
        target.btnCommitSmsCode = null;
        target.tvTip = null;
  }
}
