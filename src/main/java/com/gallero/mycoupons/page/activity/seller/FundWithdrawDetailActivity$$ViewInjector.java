/*
 * Binds the seven views of FundWithdrawDetailActivity: the title, the back button and five text
 * fields for number, money, time, bank and phone. inject finds each id in the source and casts it
 * to the field's type before assigning it directly; reset nulls the same seven fields.
 */
package com.gallero.mycoupons.page.activity.seller;

import android.view.View;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class FundWithdrawDetailActivity$$ViewInjector<T extends FundWithdrawDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView makes every id mandatory; a layout without one of them fails at injection
    // with the quoted field name in the message.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_no, "field 'tvNo'");
    target.tvNo = finder.castView(view, R.id.tv_no, "field 'tvNo'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_bank, "field 'tvBank'");
    target.tvBank = finder.castView(view, R.id.tv_bank, "field 'tvBank'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.btnBack = null;
    target.tvNo = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvBank = null;
    target.tvPhone = null;
  }
}
