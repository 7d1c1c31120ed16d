/*
 * Shows a fund order detail screen: it inflates activity_fund_detail, registers a FramePresenter,
 * sets the title text and closes itself when the back button is pressed. initComponent and
 * initListener use the injected view fields, so they rely on FundDetailActivity$$ViewInjector
 * having filled them first.
 */
package com.gallero.mycoupons.page.activity.seller;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.R;

/**
 * 资金订单详情
 */
public class FundDetailActivity extends MvpActivity implements View.OnClickListener {

    /**
     * These fields stay package-private because the injector assigns them directly.
     */
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.tv_no)
    TextView tvNo;
    @InjectView(R.id.tv_order_no)
    TextView tvOrderNo;
    @InjectView(R.id.tv_order_sum)
    TextView tvOrderSum;
    @InjectView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @InjectView(R.id.tv_coupon_name)
    TextView tvCouponName;
    @InjectView(R.id.tv_pay_type)
    TextView tvPayType;
    @InjectView(R.id.tv_pay_date)
    TextView tvPayDate;


    @Override
    protected int layoutId() {
        return R.layout.activity_fund_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        addPresenter(new FramePresenter());
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTitle.setText("资金详情");
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; clicks from any other view fall through the switch and
        // do nothing.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
