/*
 * Binds NickNameActivity's four view fields by id from the given source and releases them in
 * reset. Each id is required, so a layout missing one fails at that field's lookup. The btnConfirm
 * field is bound to the btn_confirm_reset id, which is the same id that onClick checks.
 */
package com.gallero.mycoupons.page.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class NickNameActivity$$ViewInjector<T extends com.gallero.mycoupons.page.activity.NickNameActivity>
        implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'etNickname'");
    target.etNickname = finder.castView(view, R.id.et_nickname, "field 'etNickname'");
    view = finder.findRequiredView(source, R.id.btn_confirm_reset, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm_reset, "field 'btnConfirm'");
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.btnBack = null;
    target.etNickname = null;
    target.btnConfirm = null;
  }
}
