/*
 * Binds MyChangeActivity's title text view and back button by id from the given source, failing
 * through findRequiredView if either one is missing. reset sets both fields back to null.
 */
package com.gallero.mycoupons.page.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class MyChangeActivity$$ViewInjector<T extends com.gallero.mycoupons.page.activity.MyChangeActivity>
        implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.btnBack = null;
  }
}
