/*
 * Binds the ten package-private view fields of PayActivity to views found by resource id in the
 * given source, and clears them again. inject pairs each lookup with a cast to the field's
 * declared type, and reset nulls the same ten fields, so the two lists must always name the same
 * fields. The class sits in PayActivity's package because the fields it writes carry no access
 * modifier.
 */
package com.gallero.mycoupons.page.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

/**
 * ButterKnife注入自动生成。
 */
public class PayActivity$$ViewInjector<T extends com.gallero.mycoupons.page.activity.PayActivity> implements ButterKnife.Injector<T> {
    /**
     * Each required lookup makes ButterKnife throw if the id is absent, with the quoted field text
     * in the message. The cast takes its target type from the field, so a layout view of a
     * different class fails here rather than later in the activity.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
        view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
        target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
        view = finder.findRequiredView(source, R.id.cb_weixin, "field 'cbWeixin'");
        target.cbWeixin = finder.castView(view, R.id.cb_weixin, "field 'cbWeixin'");
        view = finder.findRequiredView(source, R.id.cb_alipay, "field 'cbAlipay'");
        target.cbAlipay = finder.castView(view, R.id.cb_alipay, "field 'cbAlipay'");
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
        target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
        view = finder.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat'");
        target.rlWechat = finder.castView(view, R.id.rl_wechat, "field 'rlWechat'");
        view = finder.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay'");
        target.rlAlipay = finder.castView(view, R.id.rl_alipay, "field 'rlAlipay'");
        view = finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progress, "field 'progressBar'");
    }

    /**
     * Clears exactly the fields inject set, so the activity keeps no view references after
     * unbinding.
     */
    @Override public void reset(T target) {
        target.tvTitle = null;
        target.btnBack = null;
        target.tvMoney = null;
        target.tvAmount = null;
        target.cbWeixin = null;
        target.cbAlipay = null;
        target.btnConfirm = null;
        target.rlWechat = null;
        target.rlAlipay = null;
        target.progressBar = null;
    }
}
