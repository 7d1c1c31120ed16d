/*
 * Shows the details of one order passed in through the launching Intent and, for an unpaid order,
 * lets the user go on to payment. initData reads the order and a wait-pay flag from the Intent
 * extras. initComponent then fills the bound views from that order and from the signed-in user's
 * data, and inflates one row per order detail into llCoupons. Tapping a row opens
 * CouponDetailActivity for that row's coupon. onClick handles the back and pay buttons; the pay
 * button starts PayActivity with the order id and amount.
 */
package com.gallero.mycoupons.page.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.mvp.FramePresenter;
import com.library.base.util.glide.GlideUtil;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.dto.UserMessage;
import com.gallero.mycoupons.dto.coupon.CouponData;
import com.gallero.mycoupons.dto.login.UserData;
import com.gallero.mycoupons.dto.order.AllOrderData;
import com.gallero.mycoupons.dto.order.AllOrderDataDetail;
import com.gallero.mycoupons.util.ArithUtils;

public class OrderDetailActivity2 extends MvpActivity implements View.OnClickListener {

    @InjectView(R.id.rl_parent)
    RelativeLayout rlParent;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @InjectView(R.id.tv_nickname)
    TextView tvNickname;
    @InjectView(R.id.tv_phone)
    TextView tvPhone;
    @InjectView(R.id.tv_order_time)
    TextView tvOrderTime;
    @InjectView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @InjectView(R.id.tv_number)
    TextView tvNumber;
    @InjectView(R.id.tv_money)
    TextView tvMoney;
    @InjectView(R.id.ll_coupons)
    LinearLayout llCoupons;
    @InjectView(R.id.ll_bottom)
    LinearLayout llBottom;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.btn_pay)
    Button btnPay;

    /**
     * The order shown on this screen, taken from the 'intent_all_order_data' extra; it stays null
     * when the Intent lacks that extra.
     */
    private AllOrderData allOrderData;
    /**
     * Set from 'intent_is_wait_pay' (default false). It alone decides whether the bottom pay bar
     * is shown and whether btnPay does anything.
     */
    private boolean isWaitPay;
    /**
     * The single space placed between each label and its value.
     */
    private static final String BLANK = " ";

    @Override
    protected void initData() {
        super.initData();
        addPresenter(new FramePresenter<>());
        if (getIntent() != null) {
            isWaitPay = getIntent().getBooleanExtra("intent_is_wait_pay", false);
            allOrderData = (AllOrderData) getIntent().getSerializableExtra("intent_all_order_data");
        }
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTitle.setText("订单详情");
        btnBack.setOnClickListener(this);
        btnPay.setOnClickListener(this);
        llCoupons.removeAllViews();
        if (allOrderData != null) {
            // Status 0 shows the awaiting-payment text and status 2 shows the closed text. Status
            // 1 takes its text from getUserCard; for example, userCard 2 shows expired. Values not
            // matched here leave tvOrderStatus with whatever text the layout gives it.
            switch (allOrderData.getStatus()) {
                case 0://待支付

                    tvOrderStatus.setText("订单状态：" + BLANK + "等待付款");
                    break;
                case 1://已支付
                    int userCard = allOrderData.getUserCard();
                    switch (userCard) {
                        case 0:
                            tvOrderStatus.setText("订单状态：" + BLANK + "已消费");
                            break;
                        case 2://过期
                            tvOrderStatus.setText("订单状态：" + BLANK + "已过期");
                            break;
                        case 3://转让中
                            tvOrderStatus.setText("订单状态：" + BLANK + "转让中");
                            break;
                        case 4://已转让
                            tvOrderStatus.setText("订单状态：" + BLANK + "已转让");
                            break;
                    }
                    break;
                case 2:
                    tvOrderStatus.setText("订单状态：" + BLANK + "已关闭订单");
                    break;

            }
            // Nickname and phone come from the user held by UserMessage, not from the order. Empty
            // values leave the layout text in place.
            if (UserMessage.getInstance().getUserData() != null) {
                UserData userData = UserMessage.getInstance().getUserData();
                if (!TextUtils.isEmpty(userData.getNickName())) {
                    tvNickname.setText("用户昵称：" + BLANK + userData.getNickName());
                }
                if (!TextUtils.isEmpty(userData.getPhone())) {
                    tvPhone.setText("用户手机：" + BLANK + userData.getPhone());
                }
            }
            if (!TextUtils.isEmpty(allOrderData.getCreateTime())) {
                tvOrderTime.setText("下单时间：" + BLANK + allOrderData.getCreateTime());
            }
            if (!TextUtils.isEmpty(allOrderData.getOrderNumber())) {
                tvOrderNumber.setText("订单编号：" + BLANK + allOrderData.getOrderNumber());
            }
            tvMoney.setText("订单总额：" + BLANK + ArithUtils.saveTwoDecimals(allOrderData.getMoney()));
            // Summed over all details. For example, two rows with numbers 2 and 3 give 5, and
            // tvNumber then shows a count of 5 items. With no details, tvNumber keeps its layout
            // text.
            int totalNumber = 0;
            if (allOrderData.getDetails() != null && allOrderData.getDetails().size() > 0) {
                for (final AllOrderDataDetail allOrderDataDetail : allOrderData.getDetails()) {
                    totalNumber += allOrderDataDetail.getNumber();
                    // rlParent is passed only so the row's layout params are resolved.
                    // attachToRoot is false, and the row is added to llCoupons at the end of the
                    // loop.
                    View view = LayoutInflater.from(this).inflate(R.layout.item_order_simple, rlParent, false);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            // The detail is captured as final, so each row's listener opens its
                            // own detail's coupon. When getCard is null, a null extra is passed.
                            bundle.putSerializable("intent_coupon_data", allOrderDataDetail.getCard());
                            gotoActivityNotClose(CouponDetailActivity.class, bundle);
                        }
                    });
                    // This local tvNumber shadows the field of the same name. It is found inside
                    // the inflated row and shows that row's quantity; the field is set after the
                    // loop.
                    TextView tvNumber = (TextView) view.findViewById(R.id.tv_number);
                    tvNumber.setText("数量：" + allOrderDataDetail.getNumber());
                    if (allOrderDataDetail.getCard() != null){
                        CouponData couponData = allOrderDataDetail.getCard();
                        if (!TextUtils.isEmpty(couponData.getName())){
                            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                            tvName.setText(couponData.getName());
                        }
                        if (!TextUtils.isEmpty(couponData.getContent())){
                            TextView tvRule = (TextView) view.findViewById(R.id.tv_rule);
                            tvRule.setText(couponData.getContent());
                        }
                        if (!TextUtils.isEmpty(couponData.getCover())){
                            ImageView imageView = (ImageView) view.findViewById(R.id.iv_blank_img);
                            // The cover value is a path that is appended to a fixed server base
                            // URL before Glide loads it into the row image.
                            GlideUtil.loadPicture("http://203.0.113.10:10001" + couponData.getCover(),imageView);
                        }
                        TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
                        tvPrice.setText(""+ArithUtils.saveTwoDecimals(couponData.getPrice()));
                    }
                    llCoupons.addView(view);
                }
                tvNumber.setText("订单数量：" + BLANK + "" + totalNumber + "件");
            }
        }
        // The bottom bar holding tvPrice and btnPay is visible only for wait-pay orders. Here the
        // raw getMoney value follows the currency sign, while tvMoney above uses saveTwoDecimals.
        if (isWaitPay) {
            tvPrice.setText("￥" + allOrderData.getMoney());
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.GONE);
        }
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
            case R.id.btn_pay:
                // Payment starts only when the screen was opened as wait-pay and the order has a
                // positive id and amount. For example, id 12 and money 30.5 open PayActivity with
                // those values and pay status 10, while money 0 does nothing.
                if (isWaitPay) {
                    int orderId = allOrderData.getId();
                    double money = allOrderData.getMoney();
                    if (orderId > 0 && money > 0){
                        Bundle bundle = new Bundle();
                        bundle.putInt("intent_order_id",orderId);
                        bundle.putInt("intent_order_pay_status", 10);
                        bundle.putDouble("intent_pay_MONEY",money);
                        gotoActivityNotClose(PayActivity.class,bundle);
                    }
                }
                break;
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_order_detail2;
    }
}
