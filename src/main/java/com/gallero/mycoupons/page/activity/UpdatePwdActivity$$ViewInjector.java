/*
 * Binds the six views of UpdatePwdActivity's layout to that activity's fields through
 * ButterKnife's Finder, and clears them again. inject looks up each id in source as a required
 * view and casts it to the field's type. The quoted description names the field in any error the
 * finder reports. reset nulls the same six fields so the activity stops holding the views.
 */
package com.gallero.mycoupons.page.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class UpdatePwdActivity$$ViewInjector<T extends UpdatePwdActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source, so a
    // layout missing any of these ids stops injection at that field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.et_old_pwd, "field 'etOldPwd'");
    target.etOldPwd = finder.castView(view, R.id.et_old_pwd, "field 'etOldPwd'");
    view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'etNewPwd'");
    target.etNewPwd = finder.castView(view, R.id.et_new_pwd, "field 'etNewPwd'");
    view = finder.findRequiredView(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'");
    target.etConfirmPwd = finder.castView(view, R.id.et_confirm_pwd, "field 'etConfirmPwd'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
  }

  /**
   * Must cover every field that inject sets; a field added to inject but not nulled here stays
   * referenced after reset.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.btnBack = null;
    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etConfirmPwd = null;
    target.btnConfirm = null;
  }
}
