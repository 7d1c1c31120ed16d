/*
 * Binds OnlineShopActivity's title, back button, web view and progress bar by id from the given
 * source, and reset sets all four back to null. Every id is required, so the activity's layout
 * must contain web_view and progress as well as the title bar views.
 */
package com.gallero.mycoupons.page.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class OnlineShopActivity$$ViewInjector<T extends com.gallero.mycoupons.page.activity.OnlineShopActivity>
        implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebview'");
    target.mWebview = finder.castView(view, R.id.web_view, "field 'mWebview'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress, "field 'progressBar'");
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.btnBack = null;
    target.mWebview = null;
    target.progressBar = null;
  }
}
