/*
 * First step of password recovery: the user enters a phone number, requests an SMS code through
 * SmsCodeWorker, types the code, and moves on to ForgetPwd2Activity with both values in a Bundle.
 * Text watchers on both fields switch the send-code and next-step buttons between a clickable red
 * look and a non-clickable grey look. A successful send disables the send button and starts a
 * 60-second TimeCount, which re-enables it when done. The views are filled in by the matching view
 * injector before the listeners use them.
 */
package com.gallero.mycoupons.page.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.gallero.mycoupons.util.SpaceFilterUtil;

public class ForgetPwd1Activity extends MvpActivity implements View.OnClickListener, SmsCodeV2P.IView {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.et_phone)
    EditText etPhone;
    @InjectView(R.id.et_smscode)
    EditText etSmsCode;
    @InjectView(R.id.btn_get_sms_code)
    Button btnGetSmsCode;
    @InjectView(R.id.btn_next_step)
    Button btnNextStep;

    /**
     * Holds the running countdown, if any. It is replaced on each successful send and cancelled in
     * onDestroy.
     */
    private TimeCount timeCount;
    private SmsCodeWorker smsCodeWorker;

    @Override
    protected int layoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initData() {
        super.initData();
        // The worker gets this activity as its view, so its results come back through
        // getCodeSuccess, getCodeFailed and the checkCode callbacks.
        smsCodeWorker=new SmsCodeWorker(this);
        addPresenter(smsCodeWorker);
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTitle.setText("忘记密码");
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnBack.setOnClickListener(this);
        btnGetSmsCode.setOnClickListener(this);
        btnNextStep.setOnClickListener(this);
        etPhone.addTextChangedListener(phoneTextWatcher);
        etSmsCode.addTextChangedListener(smsCodeTextWatcher);

        // The phone field accepts at most 11 characters, plus a SpaceFilterUtil filter. The rest
        // of the class treats a length of 11 as a complete number.
        InputFilter[] filters={new InputFilter.LengthFilter(11),new SpaceFilterUtil()};
        etPhone.setFilters(filters);

        // SMS codes are capped at 6 characters, the same upper bound checkCondition tests.
        InputFilter[] filtersSmsCode={new InputFilter.LengthFilter(6)};
        etSmsCode.setFilters(filtersSmsCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_get_sms_code:
                // A click with fewer than 11 characters does nothing. The literal 2 is passed to
                // getCode as is.
                if (etPhone.getText().toString().length() >= 11) {
                    smsCodeWorker.getCode(etPhone.getText().toString(),2);
                }
                break;
            case R.id.btn_next_step:
                // The keys intent_phone and intent_sms_code must match the ones ForgetPwd2Activity
                // reads from its intent. The code itself is not checked against the server here.
                if (checkCondition(etPhone.getText().toString(), etSmsCode.getText().toString())) {
                    Bundle bundle=new Bundle();
                    bundle.putString("intent_phone",etPhone.getText().toString());
                    bundle.putString("intent_sms_code",etSmsCode.getText().toString());
                    gotoActivity(ForgetPwd2Activity.class,bundle);
                }
                break;
        }
    }

    /**
     * Tests run in this order: empty phone, empty code, phone length exactly 11, code length at
     * most 6. Only the first failure is toasted. Any code of 1 to 6 characters passes, e.g. an
     * 11-character phone with code 123 returns true.
     */
    private boolean checkCondition(String phone, String smsCode) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号码");
            return false;
        }
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.show("请输入验证码");
            return false;
        }
        if (phone.length() != 11) {
            ToastUtil.show("手机格式不正确");
            return false;
        }
        if (smsCode.length() > 6) {
            ToastUtil.show("验证码格式不正确");
            return false;
        }
        return true;
    }



    @Override
    public void checkCodeFailed(String message) {
        // Shows a fixed toast and ignores the message text.
        ToastUtil.show("验证码错误");
    }

    @Override
    public void getCodeSuccess(SmsCodeResult data) {
        ToastUtil.show("短信发送成功");
        // The send button is disabled and any earlier countdown cancelled before a new one starts,
        // so two timers never write the button label at once.
        canNotSendSmsCode();
        if (timeCount != null) {
            timeCount.cancel();
        }
        // Runs 60 000 ms in total with a tick every 1 000 ms, so the label counts down from about
        // 60s.
        timeCount=new TimeCount(60*1000,1000);
        timeCount.start();
    }

    @Override
    public void getCodeFailed(String message) {
        ToastUtil.show(message);
    }

    private TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // At 11 or more characters the send button is enabled, and next step is enabled too
            // when the code already has at least 4 characters. A shorter phone disables both
            // buttons.
            if (s.length() >= 11) {
                canSendSmsCode();
                if (!TextUtils.isEmpty(etSmsCode.getText().toString())
                        && etSmsCode.getText().toString().length() >= 4) {
                    btnNextStep.setClickable(true);
                    btnNextStep.setBackgroundResource(R.drawable.shape_btn_bg_corners_red);
                }
            } else {
                canNotSendSmsCode();
                btnNextStep.setClickable(false);
                btnNextStep.setBackgroundResource(R.drawable.shape_btn_bg_corners);
            }
        }
    };

    private TextWatcher smsCodeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both watchers test both fields, so next step can become enabled whichever field is
            // filled last. It needs a code of at least 4 characters and a phone of at least 11.
            if (s.toString().length() >= 4
                    && !TextUtils.isEmpty(etPhone.getText().toString())
                    && etPhone.getText().toString().length() >= 11) {
                btnNextStep.setClickable(true);
                btnNextStep.setBackgroundResource(R.drawable.shape_btn_bg_corners_red);
            } else {
                btnNextStep.setClickable(false);
                btnNextStep.setBackgroundResource(R.drawable.shape_btn_bg_corners);
            }
        }
    };

    /**
     * Left empty; this screen only requests codes and passes them on unchecked.
     */
    @Override
    public void checkCodeSuccess(CheckSmsCodeResult data) {
    }

    /**
     * 发送短信倒计时，总时长 60s , 间隔1 秒；
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division shows whole seconds left, e.g. 45 300 ms shows as 45s.
            btnGetSmsCode.setText("已发送(" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            // When the 60 seconds end, sending is allowed again and the label is restored from
            // resources.
            canSendSmsCode();
            btnGetSmsCode.setText(getString(R.string.text_get_sms_code));
        }
    }

    /**
     * 设置发送短信请求按钮：可使用
     */
    private void canSendSmsCode() {
        // Clickability, text colour and background change together, so the look always matches
        // whether clicks are accepted.
        btnGetSmsCode.setClickable(true);
        btnGetSmsCode.setTextColor(getResources().getColor(R.color.colorRed));
        btnGetSmsCode.setBackgroundResource(R.drawable.shape_bg_border_corners_red);
    }

    /**
     * 设置发送短信按钮为不可用
     */
    private void canNotSendSmsCode() {
        btnGetSmsCode.setClickable(false);
        btnGetSmsCode.setTextColor(getResources().getColor(R.color.colorLightGrayText));
        btnGetSmsCode.setBackgroundResource(R.drawable.shape_bg_border_corners);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps pending ticks from updating the button of a destroyed activity.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }

    /**
     * Token expiry and the loading callbacks do nothing on this screen.
     */
    @Override
    public void tokenExpire() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
