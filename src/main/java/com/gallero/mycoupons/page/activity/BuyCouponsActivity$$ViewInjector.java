/*
 * Binds the ten views of the coupon purchase screen to the fields of a BuyCouponsActivity. inject
 * finds each view in the source by its resource id and casts it to the declared type, such as the
 * custom OperateNumberView that sets the quantity. reset nulls the same ten fields so the activity
 * stops holding them. Because every lookup is required, a layout missing any of these ids fails
 * during injection and not later when the field is used.
 */
package com.gallero.mycoupons.page.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;
import com.gallero.mycoupons.widget.OperateNumberView;

public class BuyCouponsActivity$$ViewInjector<T extends BuyCouponsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = (Button) finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.operate_number_view, "field 'operateNumberView'");
    target.operateNumberView = (OperateNumberView) finder.castView(view, R.id.operate_number_view, "field 'operateNumberView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = (TextView) finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_use_rule, "field 'tvUseRule'");
    target.tvUseRule = (TextView) finder.castView(view, R.id.tv_use_rule, "field 'tvUseRule'");
    view = finder.findRequiredView(source, R.id.tv_buy_number, "field 'tvBuyNumber'");
    target.tvBuyNumber = (TextView) finder.castView(view, R.id.tv_buy_number, "field 'tvBuyNumber'");
    // The image field ivImg is filled from the iv_blank_img id, so the field name and the id
    // differ. Renaming either side must keep this mapping.
    view = finder.findRequiredView(source, R.id.iv_blank_img, "field 'ivImg'");
    target.ivImg = (ImageView) finder.castView(view, R.id.iv_blank_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
    // The commit button is bound here like the others; its click listener is set separately by the
    // activity.
    target.btnCommit = (Button) finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
  }

  /**
   * The order matches inject, and every field inject assigns is cleared, so a later access after
   * reset finds null and not a view from a destroyed layout.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.btnBack = null;
    target.operateNumberView = null;
    target.tvName = null;
    target.tvType = null;
    target.tvPrice = null;
    target.tvUseRule = null;
    target.tvBuyNumber = null;
    target.ivImg = null;
    target.btnCommit = null;
  }
}
