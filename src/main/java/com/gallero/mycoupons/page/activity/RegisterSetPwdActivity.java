/*
 * Last registration step: takes the phone and SMS code passed from RegisterSmsCodeActivity, lets
 * the user enter a password twice, and calls RegisterWorker.register with phone, password and code
 * once local checks pass. On success it toasts, posts a MessageEvent carrying the phone on the
 * default EventBus, and finishes. On failure it shows a fixed toast. Both password fields share
 * one set of input filters so they are compared under the same constraints.
 */
package com.gallero.mycoupons.page.activity;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.ToastUtil;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.event.MessageEvent;
import com.gallero.mycoupons.function.auth.register.RegisterV2P;
import com.gallero.mycoupons.function.auth.register.RegisterWorker;
import com.gallero.mycoupons.util.ChineseFilter;
import com.gallero.mycoupons.util.SpaceFilterUtil;
import com.gallero.mycoupons.util.TextHelper;

import org.greenrobot.eventbus.EventBus;

public class RegisterSetPwdActivity extends MvpActivity implements View.OnClickListener, RegisterV2P.IView {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_tip)
    TextView tvTip;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.et_pwd)
    EditText etPwd;
    @InjectView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;
    @InjectView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Filled from intent extras in initData. Either may be null if the extra is absent, which is
     * why onClick checks both before registering.
     */
    private String phone;
    private String smsCode;
    private RegisterWorker registerWorker;

    @Override
    protected int layoutId() {
        return R.layout.activity_register_setpwd;
    }

    @Override
    protected void initData() {
        super.initData();
        addPresenter(registerWorker = new RegisterWorker(this));
        // Keys match those put into the Bundle by RegisterSmsCodeActivity's navigation Runnable. A
        // mismatch would leave both fields null and make commit stop at the generic error toast.
        if (getIntent() != null) {
            phone = getIntent().getStringExtra("intent_phone");
            smsCode = getIntent().getStringExtra("intent_sms_code");
        }
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTitle.setText("设置密码");
        // The tip is only replaced when a phone is present; otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(phone)) {
            tvTip.setText("短信已发送到" + TextHelper.formatPhone(phone));
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnBack.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        // The same length limit of 32 and the same two custom filters go on both fields. Android
        // applies an array of InputFilters in order, each to the output of the one before.
        etPwd.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(32),
                new SpaceFilterUtil(),
                new ChineseFilter()
        });
        etConfirmPwd.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(32),
                new SpaceFilterUtil(),
                new ChineseFilter()
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_commit:
                // Missing intent data stops the commit before any password check, showing a
                // generic error instead of sending a request with empty values.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(smsCode)) {
                    ToastUtil.show("程序错误！");
                    return;
                }
                if (checkCondiction(etPwd.getText().toString(), etConfirmPwd.getText().toString())) {
                    registerWorker.register(phone, etPwd.getText().toString(), smsCode);
                }
                break;
        }
    }

    /**
     * 检测提交条件
     */
    private boolean checkCondiction(String pwd, String confirmPwd) {
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.show("请输入密码");
            return false;
        }
        if (TextUtils.isEmpty(confirmPwd)) {
            ToastUtil.show("请输入确认密码");
            return false;
        }
        if (!pwd.equals(confirmPwd)) {
            ToastUtil.show("两次密码输入不相等");
            return false;
        }
        if (!TextHelper.isPasswordInfo(pwd)) {
            ToastUtil.show("密码格式不正确！");
            return false;
        }
        return true;
    }

    /**
     * Loading and token callbacks are left empty; only the register results do anything here.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void tokenExpire() {

    }

    @Override
    public void registerSuccess(DefaultResult result) {
        ToastUtil.show("注册成功");
        // The event tag string and the phone as its data are what EventBus subscribers receive;
        // this screen does not read the event itself.
        MessageEvent messageEvent = new MessageEvent("RESET_PWD_SUCCESS");
        messageEvent.setDataString(phone);
        EventBus.getDefault().post(messageEvent);
        finish();
    }

    @Override
    public void registerFailed(String msg) {
        // msg is ignored; the user always sees the same failure text.
        ToastUtil.show("注册失败");
    }
}
