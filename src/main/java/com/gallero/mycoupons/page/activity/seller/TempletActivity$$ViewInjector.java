/*
 * Binds the title text and back button fields of TempletActivity to views found in source, failing
 * with the quoted field name when either is missing or has the wrong type. reset clears both
 * fields to null.
 */
package com.gallero.mycoupons.page.activity.seller;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class TempletActivity$$ViewInjector<T extends TempletActivity> implements ButterKnife.Injector<T>{

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
      target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
      target.btnBack = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
  }

  @Override public void reset(T target) {
      target.tvTitle = null;
      target.btnBack = null;
  }
}
