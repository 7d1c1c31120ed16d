/*
 * Binds the thirteen widgets of the withdrawal form in FundWithdrawActivity: the title, back
 * button, tax spinner, the tvAllMoney and tvOutMoney texts, the five input fields, and the
 * captcha, withdraw and cancel buttons. inject finds each id in the source and casts it to the
 * field's declared type before assigning it directly to the target. reset nulls the same thirteen
 * fields.
 */
package com.gallero.mycoupons.page.activity.seller;

import android.view.View;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class FundWithdrawActivity$$ViewInjector<T extends FundWithdrawActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // castView uses the declared type of nspTax, so the view at nsp_tax must be a NiceSpinner or
    // the cast fails with a message naming field 'nspTax'.
    view = finder.findRequiredView(source, R.id.nsp_tax, "field 'nspTax'");
    target.nspTax = finder.castView(view, R.id.nsp_tax, "field 'nspTax'");
    view = finder.findRequiredView(source, R.id.tv_all_money, "field 'tvAllMoney'");
    target.tvAllMoney = finder.castView(view, R.id.tv_all_money, "field 'tvAllMoney'");
    view = finder.findRequiredView(source, R.id.tv_out_money, "field 'tvOutMoney'");
    target.tvOutMoney = finder.castView(view, R.id.tv_out_money, "field 'tvOutMoney'");
    view = finder.findRequiredView(source, R.id.et_withdraw_money, "field 'etWithdrawMoney'");
    target.etWithdrawMoney = finder.castView(view, R.id.et_withdraw_money, "field 'etWithdrawMoney'");
    view = finder.findRequiredView(source, R.id.et_pay_account, "field 'etPayAccount'");
    target.etPayAccount = finder.castView(view, R.id.et_pay_account, "field 'etPayAccount'");
    view = finder.findRequiredView(source, R.id.et_mark, "field 'etMark'");
    target.etMark = finder.castView(view, R.id.et_mark, "field 'etMark'");
    // etPhone is a plain EditText while the other inputs are WithClearEditText; the layout must
    // match each declared type.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_smscode, "field 'etSmscode'");
    target.etSmscode = finder.castView(view, R.id.et_smscode, "field 'etSmscode'");
    view = finder.findRequiredView(source, R.id.btn_get_captcha, "field 'btnGetCaptcha'");
    target.btnGetCaptcha = finder.castView(view, R.id.btn_get_captcha, "field 'btnGetCaptcha'");
    view = finder.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw'");
    target.btnWithdraw = finder.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
  }

  /**
   * After reset, the activity's listeners and watchers would find null fields, so nothing should
   * touch the views once it has run.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.btnBack = null;
    target.nspTax = null;
    target.tvAllMoney = null;
    target.tvOutMoney = null;
    target.etWithdrawMoney = null;
    target.etPayAccount = null;
    target.etMark = null;
    target.etPhone = null;
    target.etSmscode = null;
    target.btnGetCaptcha = null;
    target.btnWithdraw = null;
    target.btnCancel = null;
  }
}
