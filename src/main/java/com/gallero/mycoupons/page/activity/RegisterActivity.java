/*
 * First registration step: the user enters a phone number, it is checked for emptiness and an
 * 11-character length, and SmsCodeWorker is asked to send a code to it. When the worker reports
 * success, a Runnable posted with a 400 ms delay opens RegisterSmsCodeActivity with the number and
 * closes this screen. Failures are shown as a toast. The Handler is emptied in onDestroy so a
 * pending navigation cannot run after the activity is gone.
 */
package com.gallero.mycoupons.page.activity;

import android.os.Bundle;
import android.os.Handler;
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
import com.gallero.mycoupons.dto.auth.CheckSmsCodeResult;
import com.gallero.mycoupons.dto.common.SmsCodeResult;
import com.gallero.mycoupons.function.common.SmsCodeV2P;
import com.gallero.mycoupons.function.common.SmsCodeWorker;

public class RegisterActivity extends MvpActivity implements View.OnClickListener, SmsCodeV2P.IView {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_get_sms_code)
    Button btnGetSmsCode;
    @InjectView(R.id.et_phone)
    EditText etPhone;
    @InjectView(R.id.btn_back)
    Button btnBack;
    /**
     * Created and registered in initData. onClick and the IView callbacks depend on it, so
     * initData must run before any click.
     */
    private SmsCodeWorker smsCodeWorker;
    private Handler handler;
    /**
     * Reads etPhone when it runs, not when the code was requested, so any edit made during the 400
     * ms delay is what gets passed on. The "intent_phone" key must match the one
     * RegisterSmsCodeActivity reads. finish() removes this screen, so going back from the code
     * screen does not return here.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Bundle bundle = new Bundle();
            bundle.putString("intent_phone", etPhone.getText().toString());
            gotoActivity(RegisterSmsCodeActivity.class, bundle);
            finish();
        }
    };

    @Override
    protected int layoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
        super.initData();
        addPresenter(smsCodeWorker = new SmsCodeWorker(this));
        // The no-argument Handler binds to the Looper of the thread that calls initData, and the
        // delayed Runnable runs on that same thread.
        handler = new Handler();
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTitle.setText("注册");
        btnGetSmsCode.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        // Caps input at 11 characters. Together with the `< 11` check in checkCondiction, only
        // entries of exactly 11 characters pass: a 10-character entry is rejected, and a 12th
        // character can never be typed.
        etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_sms_code:
                if (checkCondiction(etPhone.getText().toString())) {
                    // Only reached after checkCondiction returns true. The result comes back
                    // asynchronously through getCodeSuccess or getCodeFailed.
                    smsCodeWorker.getCode(etPhone.getText().toString(), 1);
                }
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, each showing its own toast. Empty text
     * fails first, then length. Characters are not checked, so any 11 characters pass.
     */
    private boolean checkCondiction(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("手机号码不能为空");
            return false;
        }
        if (phone.length() < 11) {
            ToastUtil.show("手机号码格式不正确");
            return false;
        }
        return true;
    }

    @Override
    public void getCodeSuccess(SmsCodeResult result) {
        // Navigation is deferred by 400 ms rather than done inline. Runnable and Handler are both
        // fields, so onDestroy can cancel a pending run.
        handler.postDelayed(runnable, 400);
    }

    @Override
    public void getCodeFailed(String msg) {
        // Concatenating with "" turns a null msg into the text "null" instead of passing null to
        // ToastUtil.
        ToastUtil.show("" + msg);
    }

    /**
     * The code-checking, loading and token callbacks of SmsCodeV2P.IView are left empty; this
     * screen reacts only to the getCode results.
     */
    @Override
    public void checkCodeSuccess(CheckSmsCodeResult result) {

    }

    @Override
    public void checkCodeFailed(String msg) {

    }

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
    protected void onDestroy() {
        super.onDestroy();
        // removeCallbacksAndMessages(null) drops everything still queued on this Handler, which
        // already covers the Runnable removed on the line before.
        handler.removeCallbacks(runnable);
        handler.removeCallbacksAndMessages(null);
    }
}
