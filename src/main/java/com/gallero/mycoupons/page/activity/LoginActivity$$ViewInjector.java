/*
 * Binds the eight annotated view fields of LoginActivity to views found by resource id in the
 * given source, and clears them in reset. inject must run before the activity touches any of these
 * fields, because they stay null until then, and reset returns them to null.
 */
package com.gallero.mycoupons.page.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every id is required: if the source lacks one, findRequiredView throws with the quoted
        // field name, so the login layout must contain all eight ids. castView converts each view
        // to its field's type, so an id that points at a different widget class fails here rather
        // than later.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
        target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
        view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
        target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
        view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
        target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
        view = finder.findRequiredView(source, R.id.btn_fast_register, "field 'btnFastRegister'");
        target.btnFastRegister = finder.castView(view, R.id.btn_fast_register, "field 'btnFastRegister'");
        view = finder.findRequiredView(source, R.id.btn_forget_pwd, "field 'btnForgetPwd'");
        target.btnForgetPwd = finder.castView(view, R.id.btn_forget_pwd, "field 'btnForgetPwd'");
        view = finder.findRequiredView(source, R.id.ib_wechat_login, "field 'ibWechatLogin'");
        target.ibWechatLogin = finder.castView(view, R.id.ib_wechat_login, "field 'ibWechatLogin'");
    }

    /**
     * Clears exactly the fields inject filled, in the same order.
     */
    @Override public void reset(T target) {
        target.tvTitle = null;
        target.btnBack = null;
        target.etAccount = null;
        target.etPwd = null;
        target.btnLogin = null;
        target.btnFastRegister = null;
        target.btnForgetPwd = null;
        target.ibWechatLogin = null;
    }
}
