/*
 * Shows one entry of the seller's fund flow, taken from the BillOrderData extra of the launching
 * intent: order number, buyer name, amount, order and payment times, payment method, and a row per
 * coupon line. initData loads billOrderData, and initComponent writes it into the injected views
 * and inflates the coupon rows into llCoupons. The back button's click finishes the activity.
 */
package com.gallero.mycoupons.page.activity.seller;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.mvp.FramePresenter;
import com.library.base.util.glide.GlideUtil;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.dto.coupon.CouponData;
import com.gallero.mycoupons.dto.seller.bill.BillOrderData;
import com.gallero.mycoupons.dto.seller.bill.BillOrderDataDetail;
import com.gallero.mycoupons.util.ArithUtils;

/**
 * @Description: 商家资金流水详情
 */
public class SellerBillDetailActivity extends MvpActivity implements View.OnClickListener {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.ll_parent)
    LinearLayout llParent;
    @InjectView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @InjectView(R.id.tv_user_name)
    TextView tvUserName;
    @InjectView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @InjectView(R.id.tv_order_time)
    TextView tvOrderTime;
    @InjectView(R.id.tv_pay_time)
    TextView tvPayTime;
    @InjectView(R.id.tv_pay_way)
    TextView tvPayWay;
    @InjectView(R.id.ll_coupons)
    LinearLayout llCoupons;

    /**
     * Only initData assigns this field. If the intent or the extra is missing it remains null, and
     * the screen shows nothing but the title.
     */
    private BillOrderData billOrderData;

    @Override
    protected int layoutId() {
        return R.layout.activity_bill_detail2;
    }

    @Override
    protected void initData() {
        super.initData();
        addPresenter(new FramePresenter<>());
        if (getIntent() != null) {
            // The cast requires that the launching code stored a BillOrderData under exactly this
            // key; any other type here throws ClassCastException.
            billOrderData = (BillOrderData) getIntent().getSerializableExtra("intent_seller_bill_order_data");
        }
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        // Clearing first keeps the coupon list from growing duplicates if initComponent is called
        // more than once.
        llCoupons.removeAllViews();
        tvTitle.setText("资金流水详情");
        if (billOrderData != null) {

            // Text views are updated only for non-empty values, so the layout's default text
            // survives null or empty fields.
            if (!TextUtils.isEmpty(billOrderData.getOrderNumber())) {
                tvOrderNumber.setText(billOrderData.getOrderNumber());
            }
            if (!TextUtils.isEmpty(billOrderData.getUserName())) {
                tvUserName.setText(billOrderData.getUserName());
            }

            // Unlike the other fields, the amount is written unconditionally; the "" prefix
            // converts the saveTwoDecimals result to a String.
            tvOrderMoney.setText("" + ArithUtils.saveTwoDecimals(billOrderData.getMoney()));

            if (!TextUtils.isEmpty(billOrderData.getCreateTime())) {
                tvOrderTime.setText(billOrderData.getCreateTime());
            }

            if (!TextUtils.isEmpty(billOrderData.getPayTime())) {
                tvPayTime.setText(billOrderData.getPayTime());
            }

            // Code 2 and code 1 select two different payment-method labels; any other code leaves
            // the layout's text in place.
            if (billOrderData.getPayType() == 2) {
                tvPayWay.setText("支付宝");
            } else if(billOrderData.getPayType() == 1){
                tvPayWay.setText("微信");
            }

            // No rows are added when the detail list is null or empty.
            if (billOrderData.getDetaile() != null && billOrderData.getDetaile().size() > 0) {
                for (BillOrderDataDetail detail : billOrderData.getDetaile()) {

                    LayoutInflater inflater = LayoutInflater.from(this);
                    // Inflating against llParent without attaching gives the row LinearLayout
                    // params. The row is then added to llCoupons below.
                    View coupon = inflater.inflate(R.layout.item_seller_order_simple, llParent, false);

                    TextView tvNumber = (TextView) coupon.findViewById(R.id.tv_number);
                    // A detail with number 5 would show the quantity label followed by 5.
                    tvNumber.setText("数量：" + detail.getNumber());

                    ImageView ivImg = (ImageView) coupon.findViewById(R.id.iv_blank_img);
                    TextView tvName = (TextView) coupon.findViewById(R.id.tv_name);
                    TextView tvRule = (TextView) coupon.findViewById(R.id.tv_rule);
                    TextView tvPrice = (TextView) coupon.findViewById(R.id.tv_price);

                    // The row is still added when the card is null, keeping the layout defaults
                    // for the name, rule, image and price.
                    if (detail.getCard() != null) {
                        CouponData data = detail.getCard();
                        if (!TextUtils.isEmpty(data.getName())) {
                            tvName.setText(data.getName());
                        }

                        if (!TextUtils.isEmpty(data.getContent())) {
                            tvRule.setText(data.getContent());
                        }

                        if (!TextUtils.isEmpty(data.getCover())) {
                            // The cover path is concatenated straight onto a fixed server base. An
                            // empty cover skips the image load, so the image view keeps its layout
                            // placeholder.
                            GlideUtil.loadPicture("http://203.0.113.10:10001" + data.getCover(), ivImg);
                        }

                        tvPrice.setText("" + ArithUtils.saveTwoDecimals(data.getPrice()));
                    }

                    // Rows are appended in the order of the detail list.
                    llCoupons.addView(coupon);
                }
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_back) {
            finish();
        }
    }
}
