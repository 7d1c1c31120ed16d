/*
 * Runs the payment screen for an order: the user picks WeChat Pay or Alipay, the screen asks the
 * server for a payable id, requests payment data for that id, and opens the chosen payment SDK.
 * Control goes from onClick through one of three order workers, whose success callbacks all meet
 * in pay(int), then through a pay worker whose callback starts the SDK. Alipay's result comes back
 * on a background thread and is handed to mHandler on the main thread, while WeChat's result
 * arrives as an EventBus message in getEventMessage. The fields type, orderPayStatus, orderId and
 * couponIds are set early and read by later steps, and paySuccess broadcasts what was paid.
 */
package com.gallero.mycoupons.page.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alipay.sdk.app.PayTask;
import com.library.base.frame.MvpActivity;
import com.library.base.util.ToastUtil;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.dto.order.ReserveOrderResult;
import com.gallero.mycoupons.dto.pay.AlipayResult;
import com.gallero.mycoupons.dto.pay.AuthResult;
import com.gallero.mycoupons.dto.pay.PayResult;
import com.gallero.mycoupons.dto.pay.WechatPayResult;
import com.gallero.mycoupons.event.MessageEvent;
import com.gallero.mycoupons.function.order.GetPayOrderIdV2P;
import com.gallero.mycoupons.function.order.GetPayOrderIdWorker;
import com.gallero.mycoupons.function.order.PayByAlipayV2P;
import com.gallero.mycoupons.function.order.PayByAlipayWorker;
import com.gallero.mycoupons.function.order.PayByWechatV2P;
import com.gallero.mycoupons.function.order.PayByWechatWorker;
import com.gallero.mycoupons.function.order.ReserveOrderPersonalV2P;
import com.gallero.mycoupons.function.order.ReserveOrderPersonalWorker;
import com.gallero.mycoupons.function.order.ReserveOrderV2P;
import com.gallero.mycoupons.function.order.ReserveOrderWorker;
import com.gallero.mycoupons.util.ArithUtils;
import com.gallero.mycoupons.widget.CustomPopWindow;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 支付页面.
 */
@SuppressWarnings("unused")
public class PayActivity extends MvpActivity
        implements View.OnClickListener, ReserveOrderV2P.IView, PayByAlipayV2P.IView, PayByWechatV2P.IView, GetPayOrderIdV2P.IView, ReserveOrderPersonalV2P.IView {

    /**
     * Message.what tags read by mHandler; payByAlipay posts SDK_PAY_FLAG with the PayTask result
     * map, and SDK_AUTH_FLAG selects the branch that reads an AuthResult.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    // 请求支付宝支付权限P_CODE
    private static int PERMISSION_CODE_ALIPAY = 1000;

    /**
     * Created and registered with addPresenter in initData, so they are null before it runs;
     * onClick and pay call them.
     */
    private ReserveOrderWorker reserveOrderWorker;
    private ReserveOrderPersonalWorker reserveOrderPersonalWorker;
    private PayByAlipayWorker payByAlipayWorker; //支付宝支付Worker
    private PayByWechatWorker payByWechatWorker; //微信支付Worker
    private GetPayOrderIdWorker getPayOrderIdWorker; //获取订单支付Id Worker

    /**
     * Filled in by PayActivity$$ViewInjector from the R.id in each annotation; the fields stay
     * package-private so that class can assign them.
     */
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.tv_money)
    TextView tvMoney;
    @InjectView(R.id.tv_amount)
    TextView tvAmount;
    @InjectView(R.id.cb_weixin)
    CheckBox cbWeixin;
    @InjectView(R.id.cb_alipay)
    CheckBox cbAlipay;
    @InjectView(R.id.btn_confirm)
    Button btnConfirm;
    @InjectView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @InjectView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @InjectView(R.id.progress)
    ProgressBar progressBar;

    /**
     * Set in onClick before any request is sent and read later in pay, so the value chosen at the
     * confirm tap decides the provider; the default 0 makes pay send nothing.
     */
    private int type;// type==1 表示微信支付，type==2 表示支付宝支付
    /**
     * Read from the intent only for the two labels in initComponent; no request here sends it.
     */
    private double money;
    /**
     * Filled only when orderPayStatus is 20; paySuccess posts it with
     * ORDER_PAY_SUCCESS_WITH_ORDER_IDS.
     */
    private int couponIds[];
    /**
     * Intent order id used when orderPayStatus is 10 or 30; pay(int) receives a server-returned id
     * instead, and its parameter shadows this field.
     */
    private int orderId; //订单Id
    /**
     * Chooses which worker onClick calls and which event paySuccess posts: 10 calls getPayOrderId,
     * 20 calls reserveCoupon with the JSON, 30 calls the personal reserveCoupon; any other value,
     * including the 0 default, sends nothing.
     */
    private int orderPayStatus; //订单支付状态
    /**
     * Read only when orderPayStatus is 20 and passed unchanged to reserveOrderWorker.
     */
    private String orderIdAndNumberJson; //预定优惠券接口参数（JSON）
    /**
     * Created in initData; used both to detect the WeChat app and to send the PayReq.
     */
    private IWXAPI iwxapi;// 微信sdk

    /**
     * Hold the shown popups so their back buttons can dismiss them; each init call replaces the
     * reference with a new window.
     */
    private CustomPopWindow popWindowPaySuccess, popWindowPayFailed;

    /**
     * 微信支付结果通过EventBus消息进入到订阅的方法中
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(MessageEvent messageEvent) {
        // getMessage must not return null, since a switch on a null String throws
        // NullPointerException; unknown messages are ignored.
        String messageWhat = messageEvent.getMessage();
        switch (messageWhat) {
            case "PAY_BY_WECHAT_SUCCESS":
                // WeChat success posts the order event and closes the screen at once with no
                // success popup, unlike the Alipay path.
                paySuccess();
                finish();
                break;

            case "PAY_BY_WECHAT_FAILED":
                // Failure keeps the activity open behind a full-screen popup whose back button
                // finishes it.
                initPayFailedView();
                break;
            default:
                break;
        }
    }

    /**
     * 支付成功处理逻辑，按订单支付状态发送对应的消息
     */
    private void paySuccess() {
        // Example: status 10 with orderId 42 posts ORDER_PAY_SUCCESS_WITH_ORDER_ID carrying 42;
        // status 20 posts the coupon id array instead; any other status posts nothing.
        if (orderPayStatus == 10 || orderPayStatus == 30) {
            MessageEvent messageEvent = new MessageEvent("ORDER_PAY_SUCCESS_WITH_ORDER_ID");
            messageEvent.setDataInt(orderId);
            EventBus.getDefault().post(messageEvent);
        } else if (orderPayStatus == 20) {
            // A null or empty couponIds array posts no event at all.
            if (couponIds != null && couponIds.length > 0) {
                MessageEvent messageEvent = new MessageEvent("ORDER_PAY_SUCCESS_WITH_ORDER_IDS");
                messageEvent.setCouponIds(couponIds);
                EventBus.getDefault().post(messageEvent);
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // 初始化presenter
        addPresenter(reserveOrderWorker = new ReserveOrderWorker(this));
        addPresenter(reserveOrderPersonalWorker = new ReserveOrderPersonalWorker());
        addPresenter(payByAlipayWorker = new PayByAlipayWorker());
        addPresenter(payByWechatWorker = new PayByWechatWorker());
        addPresenter(getPayOrderIdWorker = new GetPayOrderIdWorker());
        // 初始化微信
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // 获取intent传值
        if (getIntent() != null) {
            // Both extras default to 0 when missing, which leaves orderPayStatus matching no
            // branch here or in onClick.
            orderPayStatus = getIntent().getIntExtra("intent_order_pay_status", 0);
            money = getIntent().getDoubleExtra("intent_pay_MONEY", 0);
            // Only the extras the status needs are read, so the rest keep their defaults: for 10
            // or 30 couponIds and the JSON stay null, for 20 orderId stays 0.
            if (orderPayStatus == 10 || orderPayStatus == 30) {
                orderId = getIntent().getIntExtra("intent_order_id", 0);
            } else if (orderPayStatus == 20) {
                orderIdAndNumberJson = getIntent().getStringExtra("intent_orderid_number_json");
                couponIds = getIntent().getIntArrayExtra("intent_coupon_ids");
            }
        }
    }

    @Override
    protected void initComponent() {
        // Registration lets getEventMessage receive the WeChat result messages while this screen
        // is alive.
        registerEventBus();
        super.initComponent();
        // 设置title
        tvTitle.setText("选择支付");

        // Both labels show the same intent amount; only tvMoney gets the currency sign.
        tvMoney.setText("￥" + ArithUtils.saveTwoDecimals(money));
        tvAmount.setText("" + ArithUtils.saveTwoDecimals(money));
    }

    @SuppressWarnings("all")
    @Override
    protected void initListener() {
        super.initListener();
        btnBack.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        rlAlipay.setOnClickListener(this);
        rlWechat.setOnClickListener(this);

        // The two listeners make the boxes act as a radio pair: checking one locks it against
        // being clicked off and clears and unlocks the other. Example: Alipay checked, the user
        // taps the WeChat row, cbWeixin becomes checked and its listener unchecks cbAlipay, whose
        // own listener then sees false and does nothing.
        cbAlipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cbAlipay.isChecked()) {
                    cbAlipay.setClickable(false);
                    cbWeixin.setClickable(true);
                    cbWeixin.setChecked(false);
                }
            }
        });
        cbWeixin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cbWeixin.isChecked()) {
                    cbWeixin.setClickable(false);
                    cbAlipay.setClickable(true);
                    cbAlipay.setChecked(false);
                }
            }
        });
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_pay;
    }

    @Override
    @SuppressWarnings("all")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_confirm: // 确认支付
                // If neither box is checked the confirm tap does nothing.
                if (cbAlipay.isChecked()) { //支付宝支付
                    type = 2;

                    //支付宝支付Android6.0需要动态获取相关权限：android.permission.WRITE_EXTERNAL_STORAGE、android.permission.READ_PHONE_STATE
                    if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)) {
                        if (orderPayStatus == 10) {
                            getPayOrderIdWorker.getPayOrderId(orderId);
                        } else if (orderPayStatus == 20) {
                            reserveOrderWorker.reserveCoupon(orderIdAndNumberJson);
                        } else if (orderPayStatus == 30) {
                            reserveOrderPersonalWorker.reserveCoupon(orderId);
                        }
                    } else {
                        requestPermission(PERMISSION_CODE_ALIPAY, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
                    }
                } else if (cbWeixin.isChecked()) { //微信支付
                    // The WeChat branch asks for no runtime permission; the app-installed check
                    // happens later in pay.
                    type = 1;

                    // Same status dispatch as the Alipay branch; each worker's success callback
                    // feeds pay with the server's id.
                    if (orderPayStatus == 10) {
                        getPayOrderIdWorker.getPayOrderId(orderId);
                    } else if (orderPayStatus == 20) {
                        reserveOrderWorker.reserveCoupon(orderIdAndNumberJson);
                    } else if (orderPayStatus == 30) {
                        reserveOrderPersonalWorker.reserveCoupon(orderId);
                    }
                }
                break;
            case R.id.rl_wechat:
                // setChecked runs the check listener, so tapping a row also clears and unlocks the
                // other box.
                cbWeixin.setChecked(true);
                break;
            case R.id.rl_alipay:
                cbAlipay.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void reserveSuccess(ReserveOrderResult result) {
        // All three success callbacks pass the server-returned id to pay, which picks the provider
        // from type.
        pay(result.getId());
    }

    @Override
    public void reserveFailed(String errorMessage) {
        // Concatenating with "" turns a null message into the text "null" rather than passing null
        // to the toast.
        ToastUtil.show("" + errorMessage);
    }

    @Override
    public void reservePersonalSuccess(ReserveOrderResult result) {
        pay(result.getId());
    }

    @Override
    public void reservePersonalFailed(String errorMessage) {
        ToastUtil.show("" + errorMessage);
    }

    @Override
    public void getPayOrderIdSuccess(ReserveOrderResult result) {
        pay(result.getId());
    }

    @Override
    public void getPayOrderIdFailed(String errorMessage) {
        ToastUtil.show("" + errorMessage);
    }

    @Override
    public void payByAlipaySuccess(AlipayResult result, int targetId) {
        // Only a non-empty order string starts the Alipay SDK; an empty one ends with no popup and
        // no message.
        if (result.getData() != null && !TextUtils.isEmpty(result.getData())) {
            payByAlipay(result.getData());
        }
    }

    @Override
    public void payByAlipayFailed(String errorMessage) {
        // A failed pay request shows the same failure popup as a failed SDK result.
        initPayFailedView();
    }

    @Override
    public void payByWechatSuccess(WechatPayResult result) {
        // An empty parameter string sends nothing to WeChat and shows nothing.
        if (!TextUtils.isEmpty(result.getData())) {
            payByWechat(result.getData());
        }
    }

    @Override
    public void payByWechatFailed(String errorMessage) {
        initPayFailedView();
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void tokenExpire() {

    }

    @Override
    protected void doRequestPermissionSuccess(int requestCode) {
        super.doRequestPermissionSuccess(requestCode);
        // 申请权限回调
        switch (requestCode) {
            // 1000 is the value of PERMISSION_CODE_ALIPAY; this label must follow that field if it
            // changes.
            case 1000 : // 获取支付宝支付相关权限回调
                ToastUtil.show("获取支付宝支付相关权限成功");
                break;
            default:
                break;
        }
    }

    @Override
    protected void doRequestPermissionFail(int requestCode) {
        super.doRequestPermissionFail(requestCode);
        switch (requestCode) {
            case 1000 : // 获取支付宝支付相关权限回调
                ToastUtil.show("获取支付宝支付相关权限失败");
                break;
            default:
                break;
        }
    }

    /**
     * 检测微信是否安装
     */
    private boolean checkIsInstallWechat() {
        boolean install = false;
        // When the SDK reports WeChat missing, the installed-package list is scanned for the
        // WeChat package name, compared case-insensitively; a null list counts as not installed.
        if (iwxapi.isWXAppInstalled()) {
            install = true;
        } else {
            PackageManager pManager = getPackageManager();
            List<PackageInfo> packageInfo = pManager.getInstalledPackages(0);
            if (packageInfo != null) {
                for (int i = 0; i < packageInfo.size(); i++) {
                    PackageInfo pInfo = packageInfo.get(i);
                    if (pInfo.packageName.equalsIgnoreCase("com.tencent.mm")) {
                        install = true;
                        break;
                    }
                }
            }
        }
        return install;
    }

    /**
     * 检查是否存在支付宝客户端
     */
    private boolean checkIsInstallAlipay() {
        // TODO 判断是否安装了支付宝
        return true;
    }

    /**
     * 统一的支付方法逻辑(微信支付先判断是否安装了客户端，然后再调用支付的接口逻辑)
     *
     * @param orderId 支付的orderId
     */
    private void pay(int orderId) {
        // The parameter is the server-returned pay id and shadows the orderId field; an id of 0 or
        // below, or a type other than 1 or 2, sends nothing.
        if (orderId > 0) {
            if (2 == type) { // 支付宝支付
                payByAlipayWorker.payByAlipay(orderId);
            } else if (1 == type) { // 微信支付
                // Only WeChat is checked for an installed client; Alipay goes straight to its
                // worker.
                if (checkIsInstallWechat()) { // 检查是否安装有微信客户端
                    payByWechatWorker.payByWechat(orderId);
                } else {
                    ToastUtil.show(getString(R.string.text_tip_wechat_no_install));
                }
            }
        }
    }

    /**
     * 初始化支付成功布局
     */
    private void initPaySuccessView() {
        //初始化弹出布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_pay_success, null);
        //初始化控件
        Button btnBack = (Button) contentView.findViewById(R.id.btn_back);
        // These are views inside the popup layout, separate from the injected fields of the same
        // names.
        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);

        tvTitle.setText("支付成功");

        // The back button dismisses the popup and finishes the activity, ending the payment
        // screen.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_back:
                        if (popWindowPaySuccess != null) {
                            popWindowPaySuccess.dissmiss();
                        }
                        // back键 finish PayActivity
                        finish();
                        break;

                    default:
                        break;
                }
            }
        });

        // The popup is sized MATCH_PARENT both ways and shown at offset 0,0 over rl_container,
        // covering the whole screen.
        popWindowPaySuccess = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .setFocusable(false)
                .size(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                .create()
                .showAtLocation(findViewById(R.id.rl_container), Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * 初始化支付失败布局
     */
    private void initPayFailedView() {
        //初始化弹出布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_pay_failed, null);

        //初始化控件
        Button btnBack = (Button) contentView.findViewById(R.id.btn_back);
        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);

        tvTitle.setText("支付失败");

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_back:
                        if (popWindowPayFailed != null) {
                            popWindowPayFailed.dissmiss();
                        }
                        // back键 finish PayActivity
                        finish();
                        break;

                    default:
                        break;
                }
            }
        });

        popWindowPayFailed = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .setFocusable(false)
                .size(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                .create()
                .showAtLocation(findViewById(R.id.rl_container), Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * 支付宝支付
     * 必须异步调用
     *
     * @param orderInfo 支付宝订单信息
     */
    private void payByAlipay(final String orderInfo) {
        final String alipayInfo = orderInfo;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, so it runs on this new thread, and its
                // result map goes to mHandler instead of touching views here.
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(alipayInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    // 支付宝支付回调handler
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // A Handler built with no looper binds to the thread creating the activity, the main
        // thread, so handleMessage may update views and show popups.
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000为支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The order event is posted before the popup appears; unlike the WeChat
                        // path, the activity stays open until the popup's back button finishes it.
                        paySuccess();
                        // 显示支付成功UI
                        initPaySuccessView();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // 显示支付失败UI
                        initPayFailedView();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功，授权结果暂不处理
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 微信支付
     *
     * @param data 服务端返回的微信支付参数（JSON）
     */
    private void payByWechat(String data) {
        try {
            // Malformed JSON or any of the seven keys missing throws into the catch below, so no
            // request is sent and no failure popup appears.
            JSONObject json = new JSONObject(data);
            String appId = json.getString("appid");
            String nonceStr = json.getString("noncestr");
            String packageValue = json.getString("package");
            String partnerId = json.getString("partnerid");
            String prepayId = json.getString("prepayid");
            String sign = json.getString("sign");
            String timeStamp = json.getString("timestamp");

            //微信支付SDK接入
            iwxapi.registerApp("YOUR_WECHAT_APP_ID");
            PayReq req = new PayReq();
            req.appId = appId;
            req.nonceStr = nonceStr;
            req.partnerId = partnerId;
            req.packageValue = packageValue;
            req.prepayId = prepayId;
            req.sign = sign;
            req.timeStamp = timeStamp;

            // sendReq hands off to the WeChat app; the outcome is not returned here but arrives
            // later as an EventBus message handled in getEventMessage.
            iwxapi.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
