/*
 * Second step of password recovery: reads the phone and SMS code from the intent the first step
 * built, and collects a new password twice. It submits all four values through ResetPwdWorker once
 * checkCondiction accepts them. On success it posts a RESET_PWD_SUCCESS MessageEvent carrying the
 * phone on the default EventBus. It then finishes itself 800 ms later through a Handler, and
 * onDestroy removes that pending runnable.
 */
package com.gallero.mycoupons.page.activity;

import android.os.Handler;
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
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.event.MessageEvent;
import com.gallero.mycoupons.function.auth.password.ResetPwdV2P;
import com.gallero.mycoupons.function.auth.password.ResetPwdWorker;
import com.gallero.mycoupons.util.ChineseFilter;
import com.gallero.mycoupons.util.SpaceFilterUtil;
import com.gallero.mycoupons.util.TextHelper;

import org.greenrobot.eventbus.EventBus;

public class ForgetPwd2Activity extends MvpActivity implements View.OnClickListener,ResetPwdV2P.IView {
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.et_pwd)
    EditText etPwd;
    @InjectView(R.id.et_pwd_again)
    EditText etConfirmPwd;
    @InjectView(R.id.btn_commit)
    Button btnCommit;


    /**
     * Created in initData and used only to delay finishing after a successful reset.
     */
    private Handler handler;
    private ResetPwdWorker resetPwdWorker;
    private String phone;//手机号
    private String smsCode;//短信验证码

    @Override
    protected int layoutId() {
        return R.layout.activity_forget_pwd2;
    }

    @Override
    protected void initData() {
        super.initData();
        resetPwdWorker =new ResetPwdWorker(this);
        addPresenter(resetPwdWorker);
        // Either extra is null if it was not put. A null phone is caught at commit, while smsCode
        // is passed on as it is.
        if (getIntent()!=null){
            phone=getIntent().getStringExtra("intent_phone");
            smsCode=getIntent().getStringExtra("intent_sms_code");
        }
        handler=new Handler();
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTitle.setText("找回密码");
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnBack.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        // Both password fields cap input at 32 characters and apply the space and Chinese filters,
        // each with its own array.
        InputFilter[] filters=new InputFilter[]{new InputFilter.LengthFilter(32),new SpaceFilterUtil(),new ChineseFilter()};
        etPwd.setFilters(filters);
        etConfirmPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32),new SpaceFilterUtil(),new ChineseFilter()});
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_commit:
                // Without a phone there is no account to reset, so submission stops with a generic
                // error toast.
                if (TextUtils.isEmpty(phone)){
                    ToastUtil.show("程序错误！");
                    return;
                }
                if (checkCondiction(etPwd.getText().toString(),etConfirmPwd.getText().toString())){
                    // Sends the password as entered and as confirmed, with the phone and code from
                    // the first step. The outcome arrives in resetPwdSuccess or resetPwdFailed.
                    resetPwdWorker.resetPwd(phone,etPwd.getText().toString(), etConfirmPwd.getText().toString(),smsCode);
                }
                break;
        }
    }

    /**
     * Tests run in this order: each field non-empty, then equality, then the
     * TextHelper.isPasswordInfo format check, each with its own toast. E.g. abc123 and abc124 stop
     * at the equality check before the format is looked at.
     */
    private boolean checkCondiction(String pwd,String confirmPwd){
        if (TextUtils.isEmpty(pwd)){
            ToastUtil.show("请输入密码");
            return false;
        }
        if (TextUtils.isEmpty(confirmPwd)){
            ToastUtil.show("请输入确认密码");
            return false;
        }
        if (!pwd.equals(confirmPwd)){
            ToastUtil.show("两次密码输入不相等");
            return false;
        }
        //检查密码格式
        if (!TextHelper.isPasswordInfo(pwd)){
            ToastUtil.show("密码格式不正确！");
            return false;
        }
        return true;
    }

    private TextWatcher textPwdWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (etPwd.getText().toString().length()>=6&&
                    etPwd.getText().toString().length()<32&&
                    etPwd.getText().toString().equals(etConfirmPwd.getText().toString())){
                btnCommit.setClickable(true);
                btnCommit.setBackgroundResource(R.drawable.shape_btn_bg_corners_red);
            }else {
                btnCommit.setClickable(false);
                btnCommit.setBackgroundResource(R.drawable.shape_btn_bg_corners);
            }
        }
    };

    private TextWatcher textPwdConfirmWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (etConfirmPwd.getText().toString().length()>=6&&
                    etConfirmPwd.getText().toString().length()<32&&
                    etConfirmPwd.getText().toString().equals(etPwd.getText().toString())){
                btnCommit.setClickable(true);
                btnCommit.setBackgroundResource(R.drawable.shape_btn_bg_corners_red);
            }else{
                btnCommit.setClickable(false);
                btnCommit.setBackgroundResource(R.drawable.shape_btn_bg_corners);
            }
        }
    };
    @Override
    public void resetPwdSuccess(DefaultResult data) {
        ToastUtil.show("重置密码成功!");
        // The event is posted before the delayed finish is scheduled, so subscribers receive the
        // phone while this screen is still open.
        MessageEvent event=new MessageEvent("RESET_PWD_SUCCESS");
        event.setDataString(phone);
        EventBus.getDefault().post(event);
        // Finishing is deferred 800 ms through mRunnable rather than done at once.
        handler.postDelayed(mRunnable,800);
    }

    @Override
    public void resetPwdFailed(String message) {
        // Concatenating with an empty string turns a null message into the text null instead of
        // passing null on.
        ToastUtil.show(""+message);
    }

    @Override
    public void tokenExpire() {
        // Shows a fixed resource string when the token has expired.
        ToastUtil.show(R.string.text_show_token_expire);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Kept in one field so onDestroy can remove exactly the callback that was posted.
     */
    private Runnable mRunnable=new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callback keeps a pending finish from running after the activity is
        // destroyed.
        if (handler!=null){
            handler.removeCallbacks(mRunnable);
        }
    }
}
