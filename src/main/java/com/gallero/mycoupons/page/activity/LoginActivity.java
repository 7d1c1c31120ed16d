/*
 * Login screen offering account-and-password login, links to registration and password reset, and
 * WeChat authorization login. Password login validates the two fields and hands them to
 * LoginWorker. WeChat login sends an auth request through the WeChat SDK, and the resulting auth
 * code is received as an EventBus message and forwarded to LoginWechatWorker. Both workers report
 * back through the view callbacks, where a successful result stores the user in UserMessage,
 * persists the token and user with Hawk, adds the token as an HTTP header, posts LOGIN_SUCCESS and
 * closes the screen. An account passed in the intent, or returned by a password reset or update
 * event, is prefilled into the account field.
 */
package com.gallero.mycoupons.page.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.ToastUtil;
import com.library.base.util.http.Http;
import com.orhanobut.hawk.Hawk;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.dto.UserMessage;
import com.gallero.mycoupons.dto.login.LoginResult;
import com.gallero.mycoupons.dto.login.WechatLoginResult;
import com.gallero.mycoupons.event.MessageEvent;
import com.gallero.mycoupons.function.auth.login.LoginV2P;
import com.gallero.mycoupons.function.auth.login.LoginWechatV2P;
import com.gallero.mycoupons.function.auth.login.LoginWechatWorker;
import com.gallero.mycoupons.function.auth.login.LoginWorker;
import com.gallero.mycoupons.util.ChineseFilter;
import com.gallero.mycoupons.util.SpaceFilterUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录界面
 */

public class LoginActivity extends MvpActivity implements View.OnClickListener, LoginV2P.IView, LoginWechatV2P.IView {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.et_account)
    EditText etAccount;
    @InjectView(R.id.et_pwd)
    EditText etPwd;
    @InjectView(R.id.btn_login)
    Button btnLogin;
    @InjectView(R.id.btn_fast_register)
    Button btnFastRegister;
    @InjectView(R.id.btn_forget_pwd)
    Button btnForgetPwd;
    @InjectView(R.id.ib_wechat_login)
    ImageButton ibWechatLogin;

    /**
     * Both workers are created and registered as presenters in initData. Clicks and events call
     * them later, so initData must run before either can fire.
     */
    private LoginWorker loginWorker;
    private LoginWechatWorker loginWechatWorker;

    /**
     * Holds the intent_phone extra for prefilling the account field; it is null when the extra is
     * absent.
     */
    private String phone;

    private IWXAPI wxAPI;

    /**
     * Runs on the main thread because it writes to etAccount, and receives events only after
     * registerEventBus in initComponent. The WeChat success case relies on loginWechatWorker from
     * initData. The failed case does nothing, and unlisted messages match no case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(MessageEvent eventMessage) {
        switch (eventMessage.getMessage()) {
            case "WECHAT_AUTH_LOGIN_SUCCESS":
                String code = eventMessage.getDataString();
                loginWechatWorker.loginWechat(code);
                break;
            case "WECHAT_AUTH_LOGIN_FAILED":
                break;
            case "RESET_PWD_SUCCESS":
            case "UPDATE_PWD_SUCCESS":
                // This local shadows the phone field, so the field keeps the intent value while
                // the account box takes the event's value.
                String phone = eventMessage.getDataString();
                etAccount.setText(phone);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same app id string goes to createWXAPI and registerApp. The third argument, true,
        // turns on the SDK's signature check.
        wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void initData() {
        super.initData();
        // The assignments inside addPresenter keep references for later login calls. LoginWorker
        // is given this activity as its view, while LoginWechatWorker takes no argument.
        addPresenter(loginWorker = new LoginWorker(this));
        addPresenter(loginWechatWorker = new LoginWechatWorker());

        if (getIntent() != null) {
            phone = getIntent().getStringExtra("intent_phone");
        }
    }

    @Override
    protected void initComponent() {
        // Registering before super.initComponent lets getEventMessage receive events from this
        // point in setup onward.
        registerEventBus();
        super.initComponent();
        tvTitle.setText("用户登录");
        btnBack.setOnClickListener(this);

        if (!TextUtils.isEmpty(phone)) {
            etAccount.setText(phone);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnBack.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        btnFastRegister.setOnClickListener(this);
        btnForgetPwd.setOnClickListener(this);
        ibWechatLogin.setOnClickListener(this);

        // Filters run in array order, each seeing the previous one's output. The account is capped
        // at 11 characters, and the password at 32 characters with ChineseFilter added.
        etAccount.setFilters(new InputFilter[]{new SpaceFilterUtil(), new InputFilter.LengthFilter(11)});
        etPwd.setFilters(new InputFilter[]{new SpaceFilterUtil(), new InputFilter.LengthFilter(32), new SpaceFilterUtil(), new ChineseFilter()});
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_login:
                // Only empty fields are rejected. For example, an 11-digit account with a
                // one-character password passes the check and is sent as typed.
                if (checkLoginCondition(etAccount.getText().toString(), etPwd.getText().toString()))
                    loginWorker.login(etAccount.getText().toString(), etPwd.getText().toString());
                break;
            case R.id.btn_fast_register:
                gotoActivityNotClose(RegisterActivity.class, null);
                break;
            case R.id.btn_forget_pwd:
                gotoActivityNotClose(ForgetPwd1Activity.class, null);
                break;
            case R.id.ib_wechat_login:
                // wechatLogin runs only when WeChat is detected; otherwise a toast tells the user
                // it is not installed.
                if (checkIsInstallWechat()) {
                    wechatLogin();
                } else {
                    ToastUtil.show(R.string.text_tip_wechat_no_install);
                }
                break;
        }
    }

    /**
     * 微信登录
     */
    private void wechatLogin() {
        // state is the current time in milliseconds, giving each auth request its own value, and
        // scope snsapi_userinfo asks for access to user info.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = String.valueOf(System.currentTimeMillis());
        wxAPI.sendReq(req);
    }

    /**
     * 检测是否安装了微信
     */
    private boolean checkIsInstallWechat() {
        //判断是否安装微信
        if (wxAPI.isWXAppInstalled()) {
            return true;
        } else {
            // If the SDK reports WeChat missing, falls back to scanning every installed package
            // for com.tencent.mm, compared ignoring case. A null package list counts as not
            // installed.
            final PackageManager packageManager = getPackageManager();// 获取packagemanager
            List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
            if (pinfo == null) {
                return false;
            }
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.mm")) {
                    //判断是否安装微信
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 检测登录条件
     */
    private boolean checkLoginCondition(String account, String pwd) {
        // Checks run in order, so with both fields empty only the account toast shows.
        if (TextUtils.isEmpty(account)) {
            ToastUtil.show("用户账号不能为空");
            return false;
        }

        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.show("密码不能为空");
            return false;
        }
        return true;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_login;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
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
    public void loginSuccess(LoginResult data) {
        // A null result or user ends the callback silently, with the screen still open.
        if (data == null || data.getUser() == null) {
            return;
        }
        UserMessage.getInstance().setUserData(data.getUser());
        // The token and user are stored in Hawk under access_token and user_message, and the token
        // is also added as the accessToken header for later Http calls. LOGIN_SUCCESS is posted
        // before finish so listeners learn of the login.
        Hawk.put("access_token", data.getUser().getAccessToken());
        Hawk.put("user_message", UserMessage.getInstance().getUserData());
        // 存储登录信息
        Http.addHeader("accessToken", data.getUser().getAccessToken());
        EventBus.getDefault().post(new MessageEvent("LOGIN_SUCCESS"));
        finish();
    }

    @Override
    public void loginWechatSuccess(WechatLoginResult data) {
        // Only a result that carries a user logs in; otherwise the screen stays open with no
        // message.
        if (data.getUser() != null) {
            UserMessage.getInstance().setUserData(data.getUser());
            Hawk.put("access_token", data.getUser().getAccessToken());
            Hawk.put("user_message", UserMessage.getInstance().getUserData());
            // 存储登录信息
            Http.addHeader("accessToken", data.getUser().getAccessToken());
            EventBus.getDefault().post(new MessageEvent("LOGIN_SUCCESS"));
            finish();
        }
    }

    @Override
    public void loginWechatFailed(String resultCode, String resultMsg) {
        // Shows resultMsg as a toast and keeps the screen open for another attempt.
        ToastUtil.show(resultMsg);
    }

    @Override
    public void loginFastSuccess(LoginResult data) {
        // Follows the same storage, header and event steps as loginSuccess, for a fast-login
        // result.
        if (data == null || data.getUser() == null) {return;}
        UserMessage.getInstance().setUserData(data.getUser());
        Hawk.put("access_token", data.getUser().getAccessToken());
        Hawk.put("user_message", UserMessage.getInstance().getUserData());
        // 存储登录信息
        Http.addHeader("accessToken", data.getUser().getAccessToken());
        EventBus.getDefault().post(new MessageEvent("LOGIN_SUCCESS"));
        finish();
    }

    @Override
    public void loginFailed(String resultCode, String resultMsg) {
        // Shows the failure message from the worker and leaves the entered account and password in
        // place for a retry.
        ToastUtil.show(resultMsg);
    }


}
