/*
 * Middle registration step: shows where the code was sent, lets the user type it, and colours the
 * commit button once at least four characters are entered. On commit the code is checked locally
 * with TextHelper.isSmsCode. If it passes, a Runnable posted 400 ms later opens
 * RegisterSetPwdActivity with the phone and the typed code. checkCodeSuccess posts the same
 * Runnable. This screen is not finished on navigation, and onDestroy clears the Handler so nothing
 * fires after destruction.
 */
package com.gallero.mycoupons.page.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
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
import com.gallero.mycoupons.util.TextHelper;

public class RegisterSmsCodeActivity extends MvpActivity implements View.OnClickListener, SmsCodeV2P.IView {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.tv_tip)
    TextView tvTip;
    @InjectView(R.id.et_smscode)
    EditText etSmsCode;
    @InjectView(R.id.btn_commit_sms_code)
    Button btnCommitSmsCode;
    /**
     * Passed in by RegisterActivity under "intent_phone"; null if that extra is missing.
     */
    private String phone;
    private SmsCodeWorker smsCodeWorker;
    private Handler handler;
    /**
     * This reads etSmsCode when it runs.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Bundle bundle = new Bundle();
            // Both keys must match the getStringExtra calls in RegisterSetPwdActivity.initData.
            // There is no finish() here, so this screen stays under the next one.
            bundle.putString("intent_phone", phone);
            bundle.putString("intent_sms_code", etSmsCode.getText().toString());
            gotoActivity(RegisterSetPwdActivity.class, bundle);
        }
    };

    /**
     * Only afterTextChanged does anything. It runs after every edit and keeps the button's
     * clickability and background in step with the current length.
     */
    private TextWatcher smsCodeWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        public void afterTextChanged(Editable s) {
            // Four characters is the threshold. "123" leaves the button unclickable with the plain
            // background, and "1234" makes it clickable and red. Until the first edit the watcher
            // has not run, so the initial state comes from the layout and initComponent.
            if (s.toString().length() >= 4) {
                btnCommitSmsCode.setClickable(true);
                btnCommitSmsCode.setBackgroundResource(R.drawable.shape_btn_bg_corners_red);
            } else {
                btnCommitSmsCode.setClickable(false);
                btnCommitSmsCode.setBackgroundResource(R.drawable.shape_btn_bg_corners);
            }
        }
    };

    @Override
    protected int layoutId() {
        return R.layout.activity_register_smscode;
    }

    @Override
    protected void initData() {
        super.initData();
        addPresenter(smsCodeWorker = new SmsCodeWorker(this));
        // Bound to the Looper of the thread that runs initData. The navigation Runnable is posted
        // here by both onClick and checkCodeSuccess.
        handler = new Handler();
        if (getIntent() != null) {
            phone = getIntent().getStringExtra("intent_phone");
        }
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTitle.setText("注册");
        // TextHelper.formatPhone receives whatever phone holds at this point.
        tvTip.setText("短信已发送到" + TextHelper.formatPhone(phone));
        btnBack.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        // The watcher is attached before the button's listener; each later text change overrides
        // the clickability that setOnClickListener leaves.
        etSmsCode.addTextChangedListener(smsCodeWatcher);
        btnCommitSmsCode.setOnClickListener(this);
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
            case R.id.btn_commit_sms_code:
                if (checkCondiction(phone, etSmsCode.getText().toString())) {
                    //跳转至设置密码
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 400);
                }
                break;
        }
    }


    /**
     * An empty phone fails without a toast. An empty code shows one prompt, and a non-empty code
     * that TextHelper.isSmsCode rejects shows another. No request is sent here; passing only
     * schedules navigation.
     */
    private boolean checkCondiction(String phone, String smsCode) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.show("请输入验证码");
            return false;
        }
        if (TextHelper.isSmsCode(smsCode)) {
            return true;
        } else {
            ToastUtil.show("请输入正确的验证码");
            return false;
        }
    }

    /**
     * The code-request, loading and token callbacks are left empty; this screen only reacts to
     * commit and the check results.
     */
    @Override
    public void getCodeSuccess(SmsCodeResult result) {

    }

    @Override
    public void getCodeFailed(String msg) {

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

    /**
     * Posts without removing a pending copy first, so if onClick has also scheduled one,
     * navigation can be queued twice.
     */
    @Override
    public void checkCodeSuccess(CheckSmsCodeResult result) {
        //跳转至设置密码
        handler.postDelayed(runnable, 400);
    }

    @Override
    public void checkCodeFailed(String msg) {
        // Shows the worker's message as given.
        ToastUtil.show(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing all queued callbacks keeps a pending Runnable from reading etSmsCode or
        // starting an activity after this one is destroyed.
        handler.removeCallbacks(runnable);
        handler.removeCallbacksAndMessages(null);
    }
}
