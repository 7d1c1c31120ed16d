/*
 * Lets a user offer a purchased coupon for transfer, either with no recipient or to a recipient
 * given by nickname and phone. initData reads the order from the intent and registers three
 * workers as presenters. initComponent then asks the detail worker for the card, so the coupon
 * name, rule, image and price can be shown. A confirm click validates the inputs and sends the
 * transfer through one of the two transfer workers. Their success callbacks post an event carrying
 * the order id, then close the screen half a second later through the shared handler and
 * mRunnable.
 */
package com.gallero.mycoupons.page.activity;

import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.ToastUtil;
import com.library.base.util.glide.GlideUtil;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.dto.coupon.CouponDetailData;
import com.gallero.mycoupons.dto.coupon.CouponDetailResult;
import com.gallero.mycoupons.dto.order.OrderData;
import com.gallero.mycoupons.event.MessageEvent;
import com.gallero.mycoupons.function.coupon.CouponDetailV2P;
import com.gallero.mycoupons.function.coupon.CouponDetailWorker;
import com.gallero.mycoupons.function.user.TransferCouponToSomeoneV2P;
import com.gallero.mycoupons.function.user.TransferCouponToSomeoneWorker;
import com.gallero.mycoupons.function.user.TransferCouponV2P;
import com.gallero.mycoupons.function.user.TransferCouponWorker;
import com.gallero.mycoupons.util.ArithUtils;
import com.gallero.mycoupons.util.LimitInputHelper;

import org.greenrobot.eventbus.EventBus;

//转让优惠券界面
public class TransferActivity extends MvpActivity implements
        View.OnClickListener,
        TransferCouponV2P.IView,
        TransferCouponToSomeoneV2P.IView,
        CouponDetailV2P.IView{

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;

    @InjectView(R.id.iv_coupon)
    ImageView ivCoupon;
    @InjectView(R.id.tv_coupon_name)
    TextView tvCouponName;
    @InjectView(R.id.tv_use_rule)
    TextView tvUserRule;
    @InjectView(R.id.tv_price)
    TextView tvPrice;

    @InjectView(R.id.et_price)
    EditText etPrice;
    @InjectView(R.id.et_nickname)
    EditText etNickName;
    @InjectView(R.id.et_phone)
    EditText etPhone;
    @InjectView(R.id.btn_transfer)
    Button btnConfirm;

    /**
     * Created in initData and nulled in onDestroy after mRunnable is removed; it carries the
     * delayed finish that follows a successful transfer.
     */
    private Handler handler;
    /**
     * Taken from the intent extra; it stays null when the extra is missing, which skips detail
     * loading and stops every transfer attempt with an error toast.
     */
    private OrderData orderData;
    private TransferCouponWorker transferCouponWorker;
    private TransferCouponToSomeoneWorker transferCouponToSomeoneWorker;
    private CouponDetailWorker couponDetailWorker;

    @Override
    protected int layoutId() {
        return R.layout.activity_transfer;
    }

    @Override
    protected void initData() {
        super.initData();

        if (getIntent() != null){
            orderData = (OrderData) getIntent().getSerializableExtra("intent_order_data");
        }

        transferCouponWorker = new TransferCouponWorker();
        addPresenter(transferCouponWorker);

        transferCouponToSomeoneWorker = new TransferCouponToSomeoneWorker();
        addPresenter(transferCouponToSomeoneWorker);

        // Only the detail worker receives this activity in its constructor; all three workers are
        // registered through addPresenter.
        couponDetailWorker = new CouponDetailWorker(this);
        addPresenter(couponDetailWorker);

        handler = new Handler();
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTitle.setText("转让优惠券");

        btnBack.setOnClickListener(this);

        // The detail request is sent only for an order with a positive card id; otherwise the
        // coupon fields keep their layout defaults.
        if (orderData != null){
            if (orderData.getCardId() > 0){
                couponDetailWorker.getCouponsDetail(orderData.getCardId());
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnConfirm.setOnClickListener(this);

        // The caps are nickname 15 characters, phone 11 and price 6. The phone cap matches the
        // exact-length check in tryingTransfer, so a longer number cannot be typed.
        etNickName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        etPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

        LimitInputHelper helper = new LimitInputHelper(etPrice);
        TextWatcher textWatcher = helper.getMoneyBuyTextWatcher();

        etPrice.addTextChangedListener(textWatcher);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:{
                finish();
                break;
            }
            case R.id.btn_transfer:{
                String price = etPrice.getText().toString().trim();
                String nickName = etNickName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                tryingTransfer(price, nickName, phone);
                break;
            }
        }
    }

    /**
     * Name, rule and cover are applied only when the server value is non-empty, while the price is
     * always set through ArithUtils.saveTwoDecimals. The cover path is appended to a fixed server
     * base before GlideUtil loads it.
     */
    private void loadComponent(CouponDetailData data){
        if (!TextUtils.isEmpty(data.getName())){
            tvCouponName.setText(data.getName());
        }

        if (!TextUtils.isEmpty(data.getContent())){
            tvUserRule.setText(data.getContent());
        }

        if (!TextUtils.isEmpty(data.getCover())){
            GlideUtil.loadPicture("http://203.0.113.10:10001" + data.getCover(), ivCoupon);
        }

        tvPrice.setText(ArithUtils.saveTwoDecimals(data.getPrice()));
    }

    /**
     * Checks run in this order: missing order, empty price, then the recipient fields. A recipient
     * is optional, but typing either nickname or phone makes both required, and the phone must be
     * exactly 11 characters. For example, nickname "a" with phone "123" stops at the format
     * message. Nothing is sent when the order id is not positive.
     */
    private void tryingTransfer(String price, String nickName, String phone){
        if (orderData == null){
            ToastUtil.show(R.string.text_program_execution_error);
            return;
        }

        if (TextUtils.isEmpty(price)){
            ToastUtil.show("请输入转让金额");
            return;
        }

        if (!TextUtils.isEmpty(nickName) || !TextUtils.isEmpty(phone)){
            //填写了转让对象时，昵称和电话都要校验
            if (TextUtils.isEmpty(nickName)){
                ToastUtil.show("请输入转让对象昵称");
                return;
            }

            if (TextUtils.isEmpty(phone)){
                ToastUtil.show("请输入转让对象电话");
                return;
            }

            if (phone.length() != 11){
                ToastUtil.show("手机号码格式不正确");
                return;
            }
        }

        if (orderData.getId() > 0){
            // When the nickname is empty here, both recipient fields were empty, so the plain
            // transfer is used; otherwise the recipient transfer is used. The price is re-read
            // from etPrice and parsed with Double.valueOf.
            if (TextUtils.isEmpty(nickName)){
                transferCouponWorker.transferCoupon(orderData.getId(), Double.valueOf(etPrice.getText().toString()));
            }else {
                transferCouponToSomeoneWorker.transferCoupon(orderData.getId(), etNickName.getText().toString(), etPhone.getText().toString(), Double.valueOf(etPrice.getText().toString()));
            }
        }
    }

    //call back method
    @Override
    public void transferCouponSuccess(DefaultResult result) {
        ToastUtil.show("卡券转让成功");

        // EventBus subscribers receive the TRANSFER_ORDER_SUCCESS tag together with the
        // transferred order id.
        MessageEvent messageEvent = new MessageEvent("TRANSFER_ORDER_SUCCESS");
        messageEvent.setDataInt(orderData.getId());
        EventBus.getDefault().post(messageEvent);

        // Clicks are disabled so that a second transfer cannot be submitted during the 500 ms
        // before mRunnable finishes the activity.
        btnConfirm.setClickable(false);
        handler.postDelayed(mRunnable, 500);
    }

    @Override
    public void transferCouponFailed(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void transferCouponToSomeoneSuccess(DefaultResult result) {
        // Handles success for the recipient path exactly as transferCouponSuccess does: toast,
        // event with the order id, disabled button and delayed finish.
        ToastUtil.show("卡券转让成功");

        MessageEvent messageEvent = new MessageEvent("TRANSFER_ORDER_SUCCESS");
        messageEvent.setDataInt(orderData.getId());
        EventBus.getDefault().post(messageEvent);

        btnConfirm.setClickable(false);
        handler.postDelayed(mRunnable, 500);
    }

    @Override
    public void transferCouponToSomeoneFailed(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void getCouponsDetailSuccess(CouponDetailResult result) {
        // A result without a card leaves the fields untouched.
        if (result.getCard() != null){
            loadComponent(result.getCard());
        }
    }

    @Override
    public void getCouponsDetailFailed(String message) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable keeps a delayed finish from running after the activity is
        // destroyed.
        if (handler != null){
            handler.removeCallbacks(mRunnable);
        }

        handler = null;
    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void tokenExpire() {

    }
}
