/*
 * Shows the purchase screen for one order and drives payment for it through Alipay or WeChat. The
 * order arrives as a serialized intent extra in initData, and the click, event and payment-result
 * paths all read it from there. The commit button hands the amount and order id to PayActivity.
 * The presenter callbacks carry payment data: Alipay data is paid on a background thread and the
 * result comes back to the UI thread through mHandler, while WeChat data is sent to the WeChat app
 * and its outcome comes in as an EventBus message. A success on either path is posted again as
 * ORDER_PAY_SUCCESS_WITH_ORDER_ID with the order id.
 */
package com.gallero.mycoupons.page.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.alipay.sdk.app.PayTask;
import com.library.base.frame.MvpActivity;
import com.library.base.util.ToastUtil;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.dto.order.AllOrderData;
import com.gallero.mycoupons.dto.pay.AlipayResult;
import com.gallero.mycoupons.dto.pay.AuthResult;
import com.gallero.mycoupons.dto.pay.PayResult;
import com.gallero.mycoupons.dto.pay.WechatPayResult;
import com.gallero.mycoupons.event.MessageEvent;
import com.gallero.mycoupons.function.order.PayByAlipayV2P;
import com.gallero.mycoupons.function.order.PayByAlipayWorker;
import com.gallero.mycoupons.function.order.PayByWechatV2P;
import com.gallero.mycoupons.function.order.PayByWechatWorker;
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
 *@descrption 优惠券购买Activity
 */
public class PayCouponsActivity extends MvpActivity implements View.OnClickListener,
        PayByAlipayV2P.IView, PayByWechatV2P.IView{

    /**
     * Request code given to requestPermission and matched in doRequestPermissionSuccess and
     * doRequestPermissionFail to pick out the Alipay permission result.
     */
    private static int PERMISSION_CODE_ALIPAY = 1000;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;  //返回键
    @InjectView(R.id.tv_name)
    TextView tvName; //优惠券名称
    @InjectView(R.id.tv_type)
    TextView tvType; //优惠券类型
    @InjectView(R.id.tv_price)
    TextView tvPrice; //价格
    @InjectView(R.id.tv_use_rule)
    TextView tvUseRule; //使用规则
    @InjectView(R.id.tv_buy_number)
    TextView tvBuyNumber; //购买量
    @InjectView(R.id.iv_blank_img)
    ImageView ivImg; //优惠券图片
    @InjectView(R.id.btn_commit)
    Button btnCommit; //提交购买按钮

    /**
     * Confirm-payment popup built by initPopView; the success and failure popups below are each
     * rebuilt on every call, and each field holds only the latest window.
     */
    private CustomPopWindow popWindow;
    private CustomPopWindow popWindowPaySuccess;
    private CustomPopWindow popWindowPayFailed;
    /**
     * The order being paid; its id tags payment requests and success events, and its money is
     * shown and forwarded.
     */
    private AllOrderData allOrderData;
    /**
     * Created and registered with addPresenter in initData, so both workers are null before that
     * step.
     */
    private PayByAlipayWorker payByAlipayWorker;
    private PayByWechatWorker payByWechatWorker;
    /**
     * Created in initData and shared by checkIsInstallWechat and payByWechat.
     */
    private IWXAPI iwxapi;

    /**
     * Put in Message.what by the Alipay thread so mHandler can tell a payment result map from
     * other messages.
     */
    private static final int SDK_PAY_FLAG = 1; //支付结果的标识
    private static final int SDK_AUTH_FLAG = 2; //授权结果的标识

    @Override public void showLoading() {

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_coupon_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initComponent() {
        // Registering here lets getEventMessage receive the WeChat result events while this
        // activity is alive.
        registerEventBus(); //注册EventBus
        super.initComponent();
        tvTitle.setText("订单付款");
    }

    @Override
    protected void initData() {
        super.initData();
        payByAlipayWorker = new PayByAlipayWorker();
        addPresenter(payByAlipayWorker);

        payByWechatWorker = new PayByWechatWorker();
        addPresenter(payByWechatWorker);
        // The third argument asks the WeChat SDK to check the app signature.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",true);

        // The extra must be present: the click, event and result handlers call allOrderData
        // methods without checking for null.
        if(getIntent() != null) allOrderData = (AllOrderData) getIntent().getSerializableExtra("intent_all_order_data");
    }

    /**
     * MAIN delivery means finish() runs on the UI thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(MessageEvent event){
        switch (event.getMessage()){
            case "PAY_BY_WECHAT_SUCCESS": //微信支付成功
                // Posts the same event and order id that the Alipay success branch in mHandler
                // posts, so listeners see one form for both payment methods.
                MessageEvent sEvent = new MessageEvent("ORDER_PAY_SUCCESS_WITH_ORDER_ID");
                sEvent.setDataInt(allOrderData.getId());
                EventBus.getDefault().post(sEvent);
                finish();
                break;

            case "PAY_BY_WECHAT_FAILED": //微信支付失败
                break;

        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnBack.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_commit:
                // Commit does not pay here; it passes the amount, the order id and a fixed status
                // of 10 to PayActivity under these keys.
                Bundle mBundle = new Bundle();
                mBundle.putDouble("intent_pay_MONEY",allOrderData.getMoney());
                mBundle.putInt("intent_order_id",allOrderData.getId());
                mBundle.putInt("intent_order_pay_status",10);
                gotoActivity(PayActivity.class,mBundle);
                break;
        }
    }

    /**初始化PopWindow, 支付成功*/
    private void initPaySuccessView(){
        // Inflated without a parent; the popup's full-screen size comes from the builder below.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_pay_success, null);
        Button btnSure = contentView.findViewById(R.id.btn_back);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        tvTitle.setText("支付成功");
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.btn_back:
                        // Success closes both the popup and the activity, so the user leaves this
                        // screen.
                        if(popWindowPaySuccess != null) popWindowPaySuccess.dissmiss();
                        finish();
                        break;
                }
            }
        });

        //PopupWindow
        popWindowPaySuccess =
                new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(contentView)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        .create()
                        .showAtLocation(findViewById(R.id.ll_container), 0, 0, 0);
    }

    /**初始化PopWindow, 支付失败*/
    private void initPayFailedView(){
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_pay_failed, null);
        Button btnSure = contentView.findViewById(R.id.btn_back);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        tvTitle.setText("支付失败");
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.btn_back:
                        // Failure only closes the popup and leaves the user on this screen.
                        if(popWindowPayFailed != null) popWindowPayFailed.dissmiss();
                        break;
                }
            }
        });

        //PopupWindow
        popWindowPayFailed =
                new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(contentView)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        .create()
                        .showAtLocation(findViewById(R.id.ll_container), 0, 0, 0);

    }

    /**初始化确认购买页pop*/
    private void initPopView(){
        // Builds and shows the confirm popup. It fills in the formatted price, lets the user
        // choose Alipay or WeChat, and on confirm starts the chosen worker with the order id.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_confirm_buy, null);

        CheckBox cb_ZFB = contentView.findViewById(R.id.cb_alipay);
        CheckBox cb_weixin = contentView.findViewById(R.id.cb_weixin);
        TextView popPrice = contentView.findViewById(R.id.tv_price);
        TextView tvAlipay = contentView.findViewById(R.id.tv_alipay_account);
        TextView tvBank = contentView.findViewById(R.id.tv_bank_account);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.btn_confirm_pay:
                        // Payment starts only for an order id above zero; with an id of zero or
                        // less the confirm tap just closes the popup.
                        if(allOrderData.getId() > 0){
                            if(cb_ZFB.isChecked()){ //支付宝支付
                                // When the check fails, this tap only requests permissions and
                                // payment is not started; the success callback below only shows a
                                // toast.
                                if(!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)){
                                    requestPermission(PERMISSION_CODE_ALIPAY, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
                                }else{ //拥有支付宝支付权限
                                    payByAlipayWorker.payByAlipay(allOrderData.getId()); //支付宝支付
                                }
                            }else{ //微信支付
                                // Any state where the Alipay box is unchecked takes this branch,
                                // including neither box being checked.
                                if(checkIsInstallWechat())
                                    payByWechatWorker.payByWechat(allOrderData.getId()); //微信支付
                                else
                                    ToastUtil.show("未安装微信");

                            }
                        }

                        // Runs after every confirm tap, whether or not a payment was started.
                        if(popWindow != null) popWindow.dissmiss();
                        break;
                    case R.id.btn_cancel:
                        if(popWindow != null) popWindow.dissmiss();
                        break;

                }
            }
        };
        contentView.findViewById(R.id.btn_confirm_pay).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(onClickListener);

        //复选框监听
        cb_ZFB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Together with the listener below this makes the boxes exclusive: checking one
                // clears the other, and unchecking one leaves both clear.
                if(cb_ZFB.isChecked()) cb_weixin.setChecked(false);
            }
        });

        //复选框监听
        cb_weixin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(cb_weixin.isChecked()) cb_ZFB.setChecked(false);
            }
        });

        //赋值
        if(allOrderData != null){
            String price = ArithUtils.saveTwoDecimals(allOrderData.getMoney()); //支付金额显示两位小数
            popPrice.setText(price);
        }

        //PopupWindow
        popWindow =
                new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(contentView)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        .create()
                        .showAtLocation(findViewById(R.id.ll_container), 0, 0, 0);
    }

    @Override public void hideLoading() {

    }

    @Override
    public void tokenExpire() {

    }

    @Override
    public void payByAlipaySuccess(AlipayResult alipayResult, int requestCode) {
        // requestCode is not used; only a non-empty order string starts the Alipay flow, and empty
        // data gives the user no message.
        if(alipayResult.getData() != null && !TextUtils.isEmpty(alipayResult.getData())){
            payByAlipay(alipayResult.getData());
        }
    }

    @Override
    public void payByAlipayFailed(String msg) {
        // Each failure inflates and shows a new popup.
        initPayFailedView();
    }

    @Override
    public void payByWechatSuccess(WechatPayResult aliWechapResult) {
        // Empty data returns with no popup or toast.
        if(TextUtils.isEmpty(aliWechapResult.getData())) return;
        payByWechat(aliWechapResult.getData());
    }

    @Override
    public void payByWechatFailed(String msg) {
        initPayFailedView();
    }

    @Override
    protected void doRequestPermissionSuccess(int requestCode) {
        super.doRequestPermissionSuccess(requestCode);
        // Only a toast is shown; the Alipay payment is not restarted after the grant.
        if(requestCode == PERMISSION_CODE_ALIPAY){
            ToastUtil.show("获取支付宝支付相关权限成功");
        }
    }

    @Override
    protected void doRequestPermissionFail(int requestCode) {
        super.doRequestPermissionFail(requestCode);
        if(requestCode == PERMISSION_CODE_ALIPAY){
            ToastUtil.show("获取支付宝支付相关权限失败");
        }
    }

    /**支付宝支付*/
    private void payByAlipay(final String alipayInfo){
        // payV2 blocks until the Alipay flow ends and returns its result as a string map; true
        // asks it to show its loading dialog.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayCouponsActivity.this);
                Map<String, String> result = alipay.payV2(alipayInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Sends the map to mHandler so the result is handled on the UI thread, where the
                // popups can be shown.
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Created by a field initializer while the activity is built on the UI thread, so the
     * no-argument Handler is bound to that thread's looper.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The cast holds because the payment thread always puts a Map<String, String>
                    // in obj under SDK_PAY_FLAG.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // This is the same event the WeChat success path posts, carrying the same
                        // order id.
                        MessageEvent mEvent = new MessageEvent("ORDER_PAY_SUCCESS_WITH_ORDER_ID");
                        mEvent.setDataInt(allOrderData.getId());
                        EventBus.getDefault().post(mEvent);
                        initPaySuccessView();//支付宝支付成功
                    } else {
                        initPayFailedView(); //支付宝支付失败
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    } else {
                        // 其他状态值则为授权失败
                    }
                    break;
                }
                default:
                    break;
            }
        }
        ;
    };

    /**微信支付*/
    private void payByWechat(String wechatInfo){
        try{
            // If any of the seven keys is missing, getString throws and the catch below swallows
            // it, so no request is sent and the user sees nothing.
            JSONObject jsonObject = new JSONObject(wechatInfo);
            String appId = jsonObject.getString("appid");
            String nounceStr = jsonObject.getString("noncestr");
            String packageValue = jsonObject.getString("package");
            String partnerId = jsonObject.getString("partnerid");
            String prepayId = jsonObject.getString("prepayid");
            String sign = jsonObject.getString("sign");
            String timeStamp = jsonObject.getString("timestamp");

            //微信支付
            iwxapi.registerApp("YOUR_WECHAT_APP_ID"); // 将该app注册到微信
            // Each JSON key is copied to the PayReq field of the same meaning. sendReq returns
            // before payment ends, and getEventMessage handles the PAY_BY_WECHAT_* results.
            PayReq request = new PayReq();
            request.appId = appId;
            request.nonceStr = nounceStr;
            request.partnerId = partnerId;
            request.packageValue = packageValue;
            request.prepayId = prepayId;
            request.sign = sign;
            request.timeStamp = timeStamp;
            iwxapi.sendReq(request);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**是否安装微信*/
    private boolean checkIsInstallWechat(){
        // The SDK is asked first; only if it says no are all installed packages scanned for the
        // name com.tencent.mm, ignoring case. A null package list gives false.
        boolean flag = iwxapi.isWXAppInstalled();
        if(flag){
            return true;
        }else{
            PackageManager packageManager = this.getPackageManager();// 获取packagemanager
            List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
            if (installedPackages != null) {
                for (int i = 0; i < installedPackages.size(); i++) {
                    PackageInfo packageInfo = installedPackages.get(i);
                    if (packageInfo.packageName.equalsIgnoreCase("com.tencent.mm"))
                        return true;
                }
            }
        }
        return false;
    }

    /**是否安装支付宝, 始终视为已安装*/
    private boolean checkIsInstallAlipay(){
        return true;
    }
}
