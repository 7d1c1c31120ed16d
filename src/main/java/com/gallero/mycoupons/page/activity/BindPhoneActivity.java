/*
 * Screen where the user links a phone number to the account. The phone box drives whether the
 * get-captcha button is active, and that button asks SmsCodeWorker to send a code. The confirm
 * step checks the phone and captcha inputs and then hands both to BindPhoneWorker. Both workers
 * report back through the view callbacks below. On a successful bind, the number is written into
 * the cached user data, which is saved again before the screen closes.
 */
package com.gallero.mycoupons.page.activity;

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
import com.orhanobut.hawk.Hawk;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.dto.UserMessage;
import com.gallero.mycoupons.dto.auth.CheckSmsCodeResult;
import com.gallero.mycoupons.dto.common.SmsCodeResult;
import com.gallero.mycoupons.function.common.SmsCodeV2P;
import com.gallero.mycoupons.function.common.SmsCodeWorker;
import com.gallero.mycoupons.function.user.BindPhoneV2P;
import com.gallero.mycoupons.function.user.BindPhoneWorker;

/**
 * 绑定手机
 */
public class BindPhoneActivity extends MvpActivity implements View.OnClickListener, SmsCodeV2P.IView, BindPhoneV2P.IView {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.et_phone)
    EditText etPhone;
    @InjectView(R.id.et_captcha)
    EditText etCaptcha;
    @InjectView(R.id.btn_confirm)
    Button btnConfirm;
    @InjectView(R.id.btn_get_captcha)
    Button btnGetCaptcha;

    /**
     * Both workers are created in initData and must exist before any click reaches onClick, which
     * calls them directly.
     */
    private BindPhoneWorker bindPhoneWorker;
    private SmsCodeWorker smsCodeWorker;

    @Override
    protected int layoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initData() {
        super.initData();
        bindPhoneWorker = new BindPhoneWorker();
        addPresenter(bindPhoneWorker);
        // Only the SMS worker gets this activity passed in its constructor; the bind worker is
        // just registered with the base activity through addPresenter.
        smsCodeWorker = new SmsCodeWorker(this);
        addPresenter(smsCodeWorker);
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTitle.setText("绑定手机");
        btnBack.setOnClickListener(this);
        // The watcher is attached before the length filter is set; the filter below caps the phone
        // text at 11 characters, so afterTextChanged sees at most 11.
        etPhone.addTextChangedListener(phoneTextWatcher);
        etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        // The captcha box is capped at 6 characters, but confirm only checks that it is not empty.
        etCaptcha.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_get_captcha:
                //获取验证码
                smsCodeWorker.getCode(etPhone.getText().toString(), 4);
                break;
            case R.id.btn_confirm:

                // The checks run in order and stop at the first failure. An empty phone gets its
                // own message before the length test, so "" never shows the format error. For
                // example, a 10-digit number shows the format message and the captcha is not
                // checked.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtil.show("请输入手机号码");
                    return;
                } else if (etPhone.getText().toString().length() != 11) {
                    ToastUtil.show("手机号码格式不正确");
                    return;
                }

                if (TextUtils.isEmpty(etCaptcha.getText().toString())) {
                    ToastUtil.show("请输入验证码");
                    return;
                }

                // The values are read again from the boxes at this point, so the request carries
                // exactly what passed the checks above.
                bindPhoneWorker.bindPhone(etPhone.getText().toString(), etCaptcha.getText().toString());

                break;
        }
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
            // With the 11-character filter, ">= 11" is in effect "exactly 11". Typing the 11th
            // digit makes the button clickable with the theme colour and red border, and deleting
            // one digit greys it out again.
            if (s.toString().length() >= 11) {
                btnGetCaptcha.setClickable(true);
                btnGetCaptcha.setTextColor(getResources().getColor(R.color.colorBaseTheme));
                btnGetCaptcha.setBackgroundResource(R.drawable.shape_bg_border_corners_red);
            } else {
                btnGetCaptcha.setClickable(false);
                btnGetCaptcha.setTextColor(getResources().getColor(R.color.colorTextGrayC7));
                btnGetCaptcha.setBackgroundResource(R.drawable.shape_bg_border_corners);
            }
        }
    };

    /**
     * The loading, token and check-code callbacks are required by the view interfaces but do
     * nothing on this screen.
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
    public void getCodeSuccess(SmsCodeResult result) {
        ToastUtil.show("验证码发送成功");
    }

    @Override
    public void getCodeFailed(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void checkCodeSuccess(CheckSmsCodeResult result) {

    }

    @Override
    public void checkCodeFailed(String msg) {

    }

    @Override
    public void bindPhoneSuccess(DefaultResult response) {
        // The bound number is kept with the stored user, so settings show it as bound.
        UserMessage.getInstance().getUserData().setPhone(etPhone.getText().toString());
        // The phone is set on the shared user data before it is stored under the "user_message"
        // key, so the stored copy already holds the new number. The screen then closes.
        Hawk.put("user_message", UserMessage.getInstance().getUserData());
        ToastUtil.show("绑定成功");
        finish();
    }

    @Override
    public void bindPhoneFailed(String msg) {
        ToastUtil.show(msg);
    }
}
