/*
 * Purchase screen for one coupon. It reads a CouponData from the starting intent, fills the name,
 * type, rules, cover image and price, and keeps a quantity label in step with the number widget.
 * On commit it checks the coupon id and quantity, builds a JSON map from coupon id to quantity,
 * multiplies price by quantity, and opens PayActivity with these values in a Bundle. The coupon
 * must be read in initData before initComponent and the commit handler use it.
 */
package com.gallero.mycoupons.page.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.mvp.FramePresenter;
import com.library.base.util.ToastUtil;
import com.library.base.util.glide.GlideUtil;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.dto.coupon.CouponData;
import com.gallero.mycoupons.util.ArithUtils;
import com.gallero.mycoupons.widget.OperateNumberView;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyCouponsActivity extends MvpActivity implements View.OnClickListener {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;

    //购买数量
    @InjectView(R.id.operate_number_view)
    OperateNumberView operateNumberView;
    //名称
    @InjectView(R.id.tv_name)
    TextView tvName;
    //类型
    @InjectView(R.id.tv_type)
    TextView tvType;
    //价格
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.tv_use_rule)
    TextView tvUseRule;
    //购买数量显示
    @InjectView(R.id.tv_buy_number)
    TextView tvBuyNumber;
    //图片
    @InjectView(R.id.iv_blank_img)
    ImageView ivImg;
    //提交按钮
    @InjectView(R.id.btn_commit)
    Button btnCommit;

    //优惠券
    private CouponData couponData;


    @Override
    protected int layoutId() {
        return R.layout.activity_coupon_buy;
    }

    @Override
    protected void initData() {
        super.initData();
        // A plain FramePresenter is registered, and the screen makes no presenter calls of its
        // own.
        addPresenter(new FramePresenter<>());
        if (getIntent() != null) {
            // If the extra is absent, couponData stays null; initComponent then leaves the detail
            // views unfilled and commit returns without action.
            couponData = (CouponData) getIntent().getSerializableExtra("intent_coupon_data");
        }

    }

    @Override
    protected void initComponent() {
        super.initComponent();
        // The label starts at "1" and is only updated when the number widget reports a change, so
        // commit reads the quantity from this label and not from the widget.
        tvBuyNumber.setText("1");
        tvTitle.setText("立即购买");
        if (couponData != null) {

            //名称
            if (!TextUtils.isEmpty(couponData.getName())) {
                tvName.setText(couponData.getName());
            }
            //类型
            if (!TextUtils.isEmpty(couponData.getType())) {
                tvType.setText(couponData.getType());
            }
            if (!TextUtils.isEmpty(couponData.getContent())) {
                tvUseRule.setText(couponData.getContent());
            }
            if (!TextUtils.isEmpty(couponData.getCover())) {
                // The cover is stored as a path, so it is appended to a fixed server base to form
                // the full image URL.
                String imgUrl = "http://203.0.113.10:10001" + couponData.getCover();
                GlideUtil.loadPicture(imgUrl, ivImg);
            }
            //价格
            tvPrice.setText(ArithUtils.saveTwoDecimals(couponData.getPrice()));
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnBack.setOnClickListener(this);
        btnCommit.setOnClickListener(this);

        operateNumberView.setOnNumberChangeListener(new OperateNumberView.OnNumberChangeListener() {
            @Override
            public void onNumberChange(int num) {
                // Whatever count the widget reports is copied into the label, and commit then
                // reads the count from that label.
                tvBuyNumber.setText("" + String.valueOf(num));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_commit:
                // A negative id is reported as an error. Zero passes here but is caught by the id
                // check further down.
                if (couponData != null && couponData.getId() < 0) {
                    ToastUtil.show("未知错误");
                    return;
                }

                if (couponData == null || TextUtils.isEmpty(tvBuyNumber.getText().toString())) {
                    return;
                }
                // The label text is trimmed and parsed. Integer.valueOf throws
                // NumberFormatException if the text is not a whole number.
                int buyNumber = Integer.valueOf(tvBuyNumber.getText().toString().trim());
                // The total is price times quantity through ArithUtils, for example 2.5 × 3 = 7.5.
                double allPrice = ArithUtils.mul(couponData.getPrice(), buyNumber);
                Bundle bundle = new Bundle();

                //包装id和购买的数量
                JSONObject jsonObject = new JSONObject();
                // This rejects an id of 0 and any quantity of 0 or less before anything is packed,
                // so PayActivity is never opened with such values.
                if (couponData.getId() <= 0 || buyNumber <= 0) {
                    ToastUtil.show("未知异常");
                    return;
                }

                try {
                    // The id and count go in as strings, so id 7 with quantity 3 becomes
                    // {"7":"3"}. If put fails, the trace is printed and the flow goes on with an
                    // empty object.
                    jsonObject.put(String.valueOf(couponData.getId()), String.valueOf(buyNumber));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //优惠券id和购买数量
                bundle.putString("intent_orderid_number_json", jsonObject.toString());
                //支付总价
                bundle.putDouble("intent_pay_MONEY", allPrice);
                //购买优惠券
                bundle.putInt("intent_order_pay_status", 20);
                //跳转支付
                gotoActivity(PayActivity.class, bundle);

                break;
        }
    }
}
