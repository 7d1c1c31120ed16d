/*
 * Shows the details of a single fund-flow record passed in as BillData. initData registers a
 * FramePresenter and reads the record from the intent. initComponent writes its id, amount, order
 * number, creation time and payment type into the views. The back button is the only interactive
 * element.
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
import com.gallero.mycoupons.dto.seller.bill.BillData;

/**
 * <p>资金流水详情界面</p> <br>
 */
public class BillDetailActivity extends MvpActivity implements View.OnClickListener {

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
    @InjectView(R.id.tv_pay_way)
    TextView tvPayWay;
    @InjectView(R.id.tv_pay_date)
    TextView tvPayDate;
    private BillData billData;

    @Override
    protected void initData() {
        super.initData();
        addPresenter(new FramePresenter<>());
        if(getIntent()!=null){
            // If the extra is absent, billData stays null and every detail view keeps its layout
            // text.
            billData = (BillData) getIntent().getSerializableExtra("intent_seller_bill_data");
        }
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTitle.setText("资金流水详情");

        btnBack.setOnClickListener(this);

        if(billData!=null){
            // Concatenating onto "" turns the id and amount into text whatever their numeric type.
            tvNo.setText(""+billData.getId());
            tvOrderSum.setText(""+billData.getAmount());

            // An empty order number or time leaves the view as laid out. Unlike the order list
            // rows, it is not cleared.
            if(!TextUtils.isEmpty(billData.getOrderNumber())){
                tvOrderNo.setText(billData.getOrderNumber());
            }

            if(!TextUtils.isEmpty(billData.getCreateTime())){
                tvPayDate.setText(billData.getCreateTime());
            }

            if(billData.getOrder()!=null) {
                // Only payType 2 and 1 have labels. Any other value, or a missing order, leaves
                // tvPayWay unchanged.
                int payType = billData.getOrder().getPayType();
                if(payType==2){
                    tvPayWay.setText("支付宝");
                }else if(payType ==1){
                    tvPayWay.setText("微信");
                }
            }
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
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_bill_detail;
    }
}
