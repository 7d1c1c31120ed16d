/*
 * Displays one consume order handed over in the launching intent: order number, customer name and
 * phone, card name and type, and two amounts. initData reads the order from the intent,
 * initComponent copies its fields into the injected views, and the back button finishes the
 * activity.
 */
package com.gallero.mycoupons.page.activity.seller;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.dto.seller.order.SellerConsumeOrdersData;
import com.gallero.mycoupons.util.ArithUtils;

public class SellerOrderDetailActivity extends MvpActivity implements View.OnClickListener {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.tv_order_no)
    TextView tvOrderNo;
    @InjectView(R.id.tv_user_name)
    TextView tvUserName;
    @InjectView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @InjectView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @InjectView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @InjectView(R.id.tv_goods_money)
    TextView tvGoodsMoney;
    @InjectView(R.id.tv_goods_price)
    TextView tvGoodsPrice;

    /**
     * Set in initData and read in initComponent. It is null when the extra is missing, and then
     * every view except the title keeps its layout text.
     */
    private SellerConsumeOrdersData ordersData;

    @Override
    protected void initData() {
        super.initData();
        addPresenter(new FramePresenter());

        if (getIntent() != null) {
            ordersData = (SellerConsumeOrdersData) getIntent().getSerializableExtra("intent_seller_order_data");
        }
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTitle.setText("消费订单详情");
        if (ordersData != null) {
            // Each text field is copied only when non-empty, so an empty or null value leaves the
            // view's layout text in place instead of blanking it.
            if (!TextUtils.isEmpty(ordersData.getOrderNumber())) {
                tvOrderNo.setText(ordersData.getOrderNumber());
            }
            if (!TextUtils.isEmpty(ordersData.getUserName())) {
                tvUserName.setText(ordersData.getUserName());
            }
            if (!TextUtils.isEmpty(ordersData.getCardName())) {
                tvGoodsName.setText(ordersData.getCardName());
            }
            if (!TextUtils.isEmpty(ordersData.getPhone())) {
                tvUserPhone.setText(ordersData.getPhone());
            }
            if (!TextUtils.isEmpty(ordersData.getCardType())) {
                tvGoodsType.setText(ordersData.getCardType());
            }
            // The two amounts are written with no emptiness check, as the strings returned by
            // ArithUtils.saveTwoDecimals.
            tvGoodsMoney.setText(ArithUtils.saveTwoDecimals(ordersData.getMoney()));
            tvGoodsPrice.setText(ArithUtils.saveTwoDecimals(ordersData.getPrice()));
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnBack.setOnClickListener(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_seller_order_detail;
    }

    /**
     * Only the back button's id is handled, so any other view that is given this listener has no
     * effect until it is handled here.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }
}
