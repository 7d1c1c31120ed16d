/*
 * Shows the details of one past withdrawal, read from a CashData object that the starting intent
 * carries as a serializable extra. initData registers a FramePresenter and pulls out that object.
 * initComponent then copies its fields into the text views, and the back button finishes the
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
import com.gallero.mycoupons.dto.seller.bill.CashData;

/**
 * 资金提现详情
 */
public class FundWithdrawDetailActivity extends MvpActivity implements View.OnClickListener {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.tv_no)
    TextView tvNo;
    @InjectView(R.id.tv_money)
    TextView tvMoney;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.tv_bank)
    TextView tvBank;
    @InjectView(R.id.tv_phone)
    TextView tvPhone;

    private CashData cashData;//资金提现信息

    @Override
    protected int layoutId() {
        return R.layout.activity_fund_withdraw_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        addPresenter(new FramePresenter());
        if (getIntent() != null) {
            // Callers must store the CashData under this exact key; if it is absent or the intent
            // is missing, cashData stays null and only the title is set.
            cashData = (CashData) getIntent().getSerializableExtra("intent_seller_withdraw_history_data");
        }
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTitle.setText("提现详情");
        if (cashData != null) {
            // Empty or null strings are skipped so the layout's default text stays in place.
            if (!TextUtils.isEmpty(cashData.getCreateTime())) {
                tvTime.setText(cashData.getCreateTime());
            }
            if (!TextUtils.isEmpty(cashData.getPhone())) {
                tvPhone.setText(cashData.getPhone());
            }
            if (!TextUtils.isEmpty(cashData.getBank())) {
                tvBank.setText(cashData.getBank());
            }
            // Id and money are always written; concatenation with an empty string turns any value
            // into text.
            tvNo.setText("" + cashData.getId());
            tvMoney.setText("" + cashData.getMoney());
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
