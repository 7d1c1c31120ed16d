/*
 * Binds the six views that RegisterSetPwdActivity's @InjectView fields declare, two titles and
 * buttons plus the two password inputs and the tip text. Each is looked up by ID in the source and
 * cast to its field type, and reset later clears them.
 */
package com.gallero.mycoupons.page.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class RegisterSetPwdActivity$$ViewInjector<T extends com.gallero.mycoupons.page.activity.RegisterSetPwdActivity> implements ButterKnife.Injector<T> {
  /**
   * Every view is required. If an ID is absent from activity_register_setpwd or has an
   * incompatible type, ButterKnife fails with the quoted field name in its message, and no later
   * field is bound.
   */
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.btnBack = finder.castView((View)finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
        target.etPwd = finder.castView((View)finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'"), R.id.et_pwd, "field 'etPwd'");
        target.etConfirmPwd = finder.castView((View)finder.findRequiredView(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'"), R.id.et_confirm_pwd, "field 'etConfirmPwd'");
        target.btnCommit = finder.castView((View)finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'"), R.id.btn_commit, "field 'btnCommit'");
        target.tvTip = finder.castView((View)finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'"), R.id.tv_tip, "field 'tvTip'");
  }

  /**
   * Sets each of the six bound fields back to null, mirroring inject one for one, so the target no
   * longer references the released views.
   */
  public void reset(T target) {
        target.tvTitle = null;
        target.btnBack = null;
        target.etPwd = null;
        target.etConfirmPwd = null;
        target.btnCommit = null;
        target.tvTip = null;
  }
}
