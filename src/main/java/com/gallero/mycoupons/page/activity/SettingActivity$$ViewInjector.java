/*
 * Binds the settings screen's eleven views to fields of the activity, and later clears them.
 * inject looks up each id in the source through the finder and casts the found view to the field's
 * type. reset sets every one of those fields back to null, so the activity no longer holds the
 * views. The fields are written directly, so they must stay non-private and in this package.
 */
package com.gallero.mycoupons.page.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class SettingActivity$$ViewInjector<T extends SettingActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws an exception naming the quoted field when the source has no view with
   * that id. castView reports the same field when the view's type does not match. A layout that
   * lacks any of these ids therefore stops injection at that field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.rl_user_message, "field 'rlUserMessage'");
    target.rlUserMessage = finder.castView(view, R.id.rl_user_message, "field 'rlUserMessage'");
    view = finder.findRequiredView(source, R.id.rl_bind_alipay, "field 'rlBindAlipay'");
    target.rlBindAlipay = finder.castView(view, R.id.rl_bind_alipay, "field 'rlBindAlipay'");
    view = finder.findRequiredView(source, R.id.rl_bind_phone, "field 'rlBindPhone'");
    target.rlBindPhone = finder.castView(view, R.id.rl_bind_phone, "field 'rlBindPhone'");
    view = finder.findRequiredView(source, R.id.tv_bind_status, "field 'tvBindStatus'");
    target.tvBindStatus = finder.castView(view, R.id.tv_bind_status, "field 'tvBindStatus'");
    view = finder.findRequiredView(source, R.id.rl_clear, "field 'rlClear'");
    target.rlClear = finder.castView(view, R.id.rl_clear, "field 'rlClear'");
    view = finder.findRequiredView(source, R.id.rl_about, "field 'rlAbout'");
    target.rlAbout = finder.castView(view, R.id.rl_about, "field 'rlAbout'");
    view = finder.findRequiredView(source, R.id.btn_logout, "field 'btnLogout'");
    target.btnLogout = finder.castView(view, R.id.btn_logout, "field 'btnLogout'");
    view = finder.findRequiredView(source, R.id.tv_cache_size, "field 'tvCacheSize'");
    target.tvCacheSize = finder.castView(view, R.id.tv_cache_size, "field 'tvCacheSize'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
  }

  /**
   * After this runs, any use of these fields in the activity throws a NullPointerException, so it
   * belongs after the views are no longer used.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.btnBack = null;
    target.rlUserMessage = null;
    target.rlBindAlipay = null;
    target.rlBindPhone = null;
    target.tvBindStatus = null;
    target.rlClear = null;
    target.rlAbout = null;
    target.btnLogout = null;
    target.tvCacheSize = null;
    target.tvVersion = null;
  }
}
