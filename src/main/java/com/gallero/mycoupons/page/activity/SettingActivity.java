/*
 * Settings screen that shows the version, the cache size and whether a phone is bound, and lets
 * the user clear the cache, open the profile or phone-binding screens, and log in or out. The
 * bottom button's text and click handler switch between a login mode and a logout mode through
 * loginStatus and logoutStatus. The mode is chosen at startup from isLogin and later from EventBus
 * messages. The activity implements LogoutV2P.IView for its LogoutWorker. In logoutSuccess or
 * logoutFailedByExpire it wipes the stored credentials, broadcasts LOGOUT_SUCCESS and closes.
 */
package com.gallero.mycoupons.page.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.ToastUtil;
import com.library.base.util.http.Http;
import com.orhanobut.hawk.Hawk;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.dto.UserMessage;
import com.gallero.mycoupons.event.MessageEvent;
import com.gallero.mycoupons.function.auth.logout.LogoutV2P;
import com.gallero.mycoupons.function.auth.logout.LogoutWorker;
import com.gallero.mycoupons.util.DataCleanUtils;
import com.gallero.mycoupons.widget.CustomPopWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends MvpActivity implements View.OnClickListener, LogoutV2P.IView {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.rl_user_message)
    RelativeLayout rlUserMessage;
    @InjectView(R.id.rl_bind_alipay)
    RelativeLayout rlBindAlipay;
    @InjectView(R.id.rl_bind_phone)
    RelativeLayout rlBindPhone;
    @InjectView(R.id.tv_bind_status)
    TextView tvBindStatus;
    @InjectView(R.id.rl_clear)
    RelativeLayout rlClear;
    @InjectView(R.id.rl_about)
    RelativeLayout rlAbout;
    @InjectView(R.id.btn_logout)
    Button btnLogout;
    @InjectView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @InjectView(R.id.tv_version)
    TextView tvVersion;

    private LogoutWorker logoutWorker;
    /**
     * Set only in initComponent while logged in, and read by the bind-phone row. It stays false
     * when the screen opens logged out.
     */
    private boolean isBind;

    /**
     * Both windows are rebuilt and reassigned each time their dialog opens. The listeners
     * null-check them before dismissing.
     */
    private CustomPopWindow confirmLogoutPopWindow;
    private CustomPopWindow confirmClearCachePopWindow;
    @Override
    protected void initData() {
        super.initData();
        // The worker gets this activity as its view. It must exist before the logout dialog's
        // confirm button calls logout.
        logoutWorker=new LogoutWorker(this);
        addPresenter(logoutWorker);
    }

    /**
     * 接受eventbus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(MessageEvent messageEvent){
        // After LOGOUT_SUCCESS the button becomes a login button through loginStatus, and after
        // LOGIN_SUCCESS it becomes a logout button through logoutStatus. Only the button changes
        // here; the bind label and isBind keep their values.
        switch (messageEvent.getMessage()) {
            case "LOGOUT_SUCCESS":
                loginStatus();
                break;
            case "LOGIN_SUCCESS":
                logoutStatus();
                break;
            default:
                //不做处理
                break;
        }
    }

    @Override
    protected void initComponent() {
        registerEventBus();
        super.initComponent();

        tvTitle.setText("系统设置");
        tvVersion.setText("当前版本1.0");

        try {
            // Adding an empty string turns the returned size into text. If measuring throws, the
            // stack trace is printed and the label keeps its layout text.
            tvCacheSize.setText(DataCleanUtils.getTotalCacheSize(this)+"");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With a token and user data whose phone is non-empty, the label reads bound and isBind
        // becomes true. With a token but null user data or an empty phone, it reads unbound and
        // isBind is false. With no token, the label is blank and the button offers login.
        if(isLogin()){
            logoutStatus();
            if(UserMessage.getInstance().getUserData()!=null
                    &&!TextUtils.isEmpty(UserMessage.getInstance().getUserData().getPhone())){
                tvBindStatus.setText("已绑定");
                isBind=true;
            }else{
                tvBindStatus.setText("未绑定");
                isBind=false;
            }
        }else{
            loginStatus();
            tvBindStatus.setText("");
        }
    }

    /**
     * Sets the logged-in mode: a click opens the logout confirmation. Each call replaces the
     * button's previous listener, so only the latest mode applies.
     */
    private void logoutStatus(){
        btnLogout.setText("退出登录");
        btnLogout.setOnClickListener(v->{
            initLogoutPopView();
        });
    }

    /**
     * Counterpart for the logged-out state: a click opens LoginActivity through
     * gotoActivityNotClose.
     */
    private void loginStatus(){
        //非登陆状态
        btnLogout.setText("登录");
        btnLogout.setOnClickListener(v->{
            gotoActivityNotClose(LoginActivity.class,null);
        });
    }

    @Override
    protected void initListener() {
        // btnLogout is not registered here; its handler comes only from loginStatus or
        // logoutStatus.
        super.initListener();
        btnBack.setOnClickListener(this);
        rlUserMessage.setOnClickListener(this);
        rlBindAlipay.setOnClickListener(this);
        rlAbout.setOnClickListener(this);
        rlClear.setOnClickListener(this);
        rlBindPhone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_bind_phone:
                //绑定手机
                if(isLogin()){
                    if(isBind){
                        ToastUtil.show("已绑定手机");
                    }else{
                        gotoActivityNotClose(BindPhoneActivity.class,null);
                    }
                }else{
                    ToastUtil.show("请先登录");
                }
                break;
            case R.id.rl_clear:
                //确认清除缓存PopView
                initClearCachePopView();
                break;
            case R.id.rl_user_message:
                // When logged out, this row does nothing and shows no message.
                if(isLogin()){
                    gotoActivityNotClose(UserMessageActivity.class,null);
                }
                break;
        }
    }

    /**
     * 退出登录PopView
     */
    private void initLogoutPopView() {

        // A fresh view and listener are built each time the dialog opens. The listener is wired to
        // the positive, negative and rl_layout views.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_dialog_two_btn, null);

        View.OnClickListener listener = (View v) -> {
            switch (v.getId()){
                case R.id.rl_layout:
                case R.id.btn_cancel:
                    if(confirmLogoutPopWindow!=null){
                        confirmLogoutPopWindow.dissmiss();
                    }
                    break;
                case R.id.btn_negative:
                    if(confirmLogoutPopWindow!=null){
                        confirmLogoutPopWindow.dissmiss();
                    }
                    break;
                case R.id.btn_positive:
                    // The dialog stays open here. The screen closes through finish in
                    // logoutSuccess or logoutFailedByExpire, while logoutFailed only shows a
                    // toast.
                    logoutWorker.logout();
                    break;
            }
        };

        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_dialog_title);
        tv_title.setText("确定退出登录?");
        contentView.findViewById(R.id.btn_positive).setOnClickListener(listener);
        contentView.findViewById(R.id.btn_negative).setOnClickListener(listener);
        // A click on rl_layout dismisses the dialog the same way the negative button does.
        contentView.findViewById(R.id.rl_layout).setOnClickListener(listener);

        confirmLogoutPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(-1, -1)
                .create()
                .showAtLocation(findViewById(R.id.rl_container), Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * 确定清除缓存PopView
     */
    private void initClearCachePopView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_dialog_two_btn, null);

        View.OnClickListener listener = v -> {
            switch (v.getId()){
                case R.id.rl_layout:
                    if(confirmClearCachePopWindow!=null){
                        confirmClearCachePopWindow.dissmiss();
                    }
                    break;
                case R.id.btn_negative:
                    if(confirmClearCachePopWindow!=null){
                        confirmClearCachePopWindow.dissmiss();
                    }
                    break;
                case R.id.btn_positive:
                    // The size is measured again after clearing, so the label shows what remains.
                    // As at startup, a failure while measuring only prints the trace.
                    DataCleanUtils.clearAllCache(this);
                    try {
                        tvCacheSize.setText(DataCleanUtils.getTotalCacheSize(this)+"");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if(confirmClearCachePopWindow!=null){
                        confirmClearCachePopWindow.dissmiss();
                    }
                    break;
            }
        };

        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_dialog_title);
        tv_title.setText("确认清除缓存?");
        contentView.findViewById(R.id.btn_positive).setOnClickListener(listener);
        contentView.findViewById(R.id.btn_negative).setOnClickListener(listener);
        contentView.findViewById(R.id.rl_layout).setOnClickListener(listener);

        confirmClearCachePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(-1, -1)
                .create()
                .showAtLocation(findViewById(R.id.rl_container), Gravity.NO_GRAVITY, 0, 0);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void logoutSuccess() {
        //清除本地UserMessage保存信息
        UserMessage.getInstance().setUserData(null);
        // access_token is the key isLogin reads. The header is emptied so later requests stop
        // sending the old token. The broadcast lets subscribers such as getEventMessage switch to
        // the login button before this screen finishes.
        Hawk.put("user_message",null);
        Hawk.put("access_token",null);
        Http.addHeader("accessToken","");
        EventBus.getDefault().post(new MessageEvent("LOGOUT_SUCCESS"));
        finish();
    }

    @Override
    public void logoutFailed(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void logoutFailedByExpire() {
        //清除本地UserMessage保存信息
        UserMessage.getInstance().setUserData(null);
        // An expired session is cleared exactly like a successful logout, including the
        // LOGOUT_SUCCESS broadcast, so other screens treat both the same way.
        Hawk.put("user_message",null);
        Hawk.put("access_token",null);
        Http.addHeader("accessToken","");
        EventBus.getDefault().post(new MessageEvent("LOGOUT_SUCCESS"));
        finish();
    }

    @Override
    public void tokenExpire() {

    }

    /**
     * 判断是否已登录
     */
    private boolean isLogin(){
        // The stored value is cast to String. A missing key (null) and an empty token both count
        // as logged out, so login state depends only on this key.
        String accessToken=(String) Hawk.get("access_token");
        if(!TextUtils.isEmpty(accessToken)){
            return true;
        }else return false;
    }
}
