/*
 * Shows the items of one order passed in through the intent, plus a bottom bar with the total and
 * a pay button when the order awaits payment. initData reads the wait-pay flag and the
 * AllOrderData, and registers a plain FramePresenter. initComponent sets the title and click
 * listeners, shows or hides the bottom bar, and fills the list from the order's details. A tapped
 * row opens its coupon detail, and onClick sends the pay button to the payment page.
 */
package com.gallero.mycoupons.page.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.mvp.FramePresenter;
import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.dto.coupon.CouponData;
import com.gallero.mycoupons.dto.order.AllOrderData;
import com.gallero.mycoupons.dto.order.AllOrderDataDetail;

public class OrderDetailActivity extends MvpActivity implements View.OnClickListener {
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.rv_order)
    RecyclerView rvOrder;
    @InjectView(R.id.ll_bottom)
    LinearLayout llBottom;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.btn_pay)
    Button btnPay;

    /**
     * Each row shows the quantity. When the item has a card, the row also gets its cover, name,
     * rule text and price, and empty values are written rather than skipped so a recycled row
     * shows none of the previous item's content.
     */
    private QuickAdapter<AllOrderDataDetail> adapter = new QuickAdapter<AllOrderDataDetail>(this, R.layout.item_order_simple) {
        @Override
        protected void convert(BaseAdapterHelper helper, AllOrderDataDetail item) {
            helper.setText(R.id.tv_number, "数量：" + item.getNumber());
            CouponData data = item.getCard();
            if (data != null) {
                if (!TextUtils.isEmpty(data.getCover())) {
                    // The cover is a path appended to a fixed server address. An empty cover clears
                    // the image.
                    GlideUtil.loadPicture("http://203.0.113.10:10001" + data.getCover(), helper.getImageView(R.id.iv_blank_img));
                } else {
                    helper.getImageView(R.id.iv_blank_img).setImageDrawable(null);
                }
                if (!TextUtils.isEmpty(data.getName())) {
                    helper.setText(R.id.tv_name, data.getName());
                } else {
                    helper.setText(R.id.tv_name, "");
                }
                if (!TextUtils.isEmpty(data.getContent())) {
                    helper.setText(R.id.tv_rule, data.getContent());
                } else {
                    helper.setText(R.id.tv_rule, "");
                }
                // The price is appended after the yuan sign without any formatting.
                helper.setText(R.id.tv_price, "￥" + data.getPrice());
            }
        }
    };

    /**
     * Both come from the intent; isWaitPay is false and allOrderData is null when the extras are
     * absent.
     */
    private boolean isWaitPay;
    private AllOrderData allOrderData;

    @Override
    protected int layoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        //使用简单的presenter模块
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
        // The total comes from the order's money and is shown only in wait-pay mode.
        if (isWaitPay) {
            tvPrice.setText("￥" + allOrderData.getMoney());
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.GONE);
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Tapping a row opens the coupon detail for that item's card.
                bundle.putSerializable("intent_coupon_data", adapter.getData().get(position).getCard());
                gotoActivityNotClose(CouponDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(adapter);
        rvOrder.setNestedScrollingEnabled(false);
        // With no order or no details the list stays empty.
        if (allOrderData != null && allOrderData.getDetails() != null) {
            adapter.addAll(allOrderData.getDetails());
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
                // Payment starts only in wait-pay mode and only for a positive id and amount. The
                // id, the amount and a fixed status of 10 go to PayActivity. Example: money of 0.0
                // leaves the click without effect.
                if (isWaitPay) {
                    int orderId = allOrderData.getId();
                    double MONEY = allOrderData.getMoney();
                    if (orderId > 0 && MONEY > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("intent_order_id", orderId);
                        bundle.putInt("intent_order_pay_status", 10);
                        bundle.putDouble("intent_pay_MONEY", MONEY);
                        gotoActivityNotClose(PayActivity.class, bundle);
                    }
                }
                break;
        }
    }
}
