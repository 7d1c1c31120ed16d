/*
 * Shows the detail of one seller order that arrives in the launching intent: order number, buyer
 * name and phone, amount, order and payment times, payment method, and one inflated row per coupon
 * line. initData reads the SellerAllOrdersData extra into ordersData, and initComponent copies its
 * fields into the injected views. initListener wires the back button to onClick, which finishes
 * the activity.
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
import com.gallero.mycoupons.dto.seller.order.SellerAllOrderDetail;
import com.gallero.mycoupons.dto.seller.order.SellerAllOrdersData;
import com.gallero.mycoupons.util.ArithUtils;

/**
 * @Description: 订单详情
 */
public class SellerAllOrderDetailActivity extends MvpActivity implements View.OnClickListener {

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
    @InjectView(R.id.tv_user_phone)
    TextView tvUserPhone;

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
     * Only initData sets this field. It stays null when the intent or the extra is missing, and
     * then initComponent shows just the title.
     */
    private SellerAllOrdersData ordersData;

    @Override
    protected int layoutId() {
        return R.layout.activity_seller_all_order_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        addPresenter(new FramePresenter<>());
        if (getIntent() != null) {
            // The key has to match the one the launching code used. A value of another type stored
            // under this key makes the cast throw ClassCastException.
            ordersData = (SellerAllOrdersData) getIntent().getSerializableExtra("intent_seller_all_order_data");
        }
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        // Removes any children the layout or an earlier call placed in the container, so rows are
        // not duplicated if initComponent runs again.
        llCoupons.removeAllViews();
        tvTitle.setText("订单详情");
        if (ordersData != null) {

            // Each text field is set only when its value is non-empty, so a null or empty value
            // leaves the text the layout defines.
            if (!TextUtils.isEmpty(ordersData.getOrderNumber())) {
                tvOrderNumber.setText(ordersData.getOrderNumber());
            }
            if (!TextUtils.isEmpty(ordersData.getUserName())) {
                tvUserName.setText(ordersData.getUserName());
            }

            if (!TextUtils.isEmpty(ordersData.getPhone())) {
                tvUserPhone.setText(ordersData.getPhone());
            }

            // The amount is always written. Prefixing "" turns whatever saveTwoDecimals returns
            // into a String for setText.
            tvOrderMoney.setText("" + ArithUtils.saveTwoDecimals(ordersData.getMoney()));

            if (!TextUtils.isEmpty(ordersData.getCreateTime())) {
                tvOrderTime.setText(ordersData.getCreateTime());
            }

            if (!TextUtils.isEmpty(ordersData.getPayTime())) {
                tvPayTime.setText(ordersData.getPayTime());
            }

            // Pay types 2 and 1 map to two different payment-method labels; any other code leaves
            // the view's layout text unchanged.
            if (ordersData.getPayType() == 2) {
                tvPayWay.setText("支付宝");
            } else if(ordersData.getPayType() == 1){
                tvPayWay.setText("微信");
            }

            // A null or empty detail list adds no coupon rows.
            if (ordersData.getDetaile() != null && ordersData.getDetaile().size() > 0) {
                for (SellerAllOrderDetail detail : ordersData.getDetaile()) {

                    LayoutInflater inflater = LayoutInflater.from(this);
                    // llParent gives the row LayoutParams that suit a LinearLayout child.
                    // attachToRoot is false because the row is added to llCoupons, not to
                    // llParent.
                    View coupon = inflater.inflate(R.layout.item_seller_order_simple, llParent, false);

                    TextView tvNumber = (TextView) coupon.findViewById(R.id.tv_number);
                    // For example, a detail whose number is 3 shows the quantity label followed by
                    // 3.
                    tvNumber.setText("数量：" + detail.getNumber());

                    ImageView ivImg = (ImageView) coupon.findViewById(R.id.iv_blank_img);
                    TextView tvName = (TextView) coupon.findViewById(R.id.tv_name);
                    TextView tvRule = (TextView) coupon.findViewById(R.id.tv_rule);
                    TextView tvPrice = (TextView) coupon.findViewById(R.id.tv_price);

                    // A row whose card is null is still added, showing only its quantity plus the
                    // layout's default name, rule, image and price.
                    if (detail.getCard() != null) {
                        CouponData data = detail.getCard();
                        if (!TextUtils.isEmpty(data.getName())) {
                            tvName.setText(data.getName());
                        }

                        if (!TextUtils.isEmpty(data.getContent())) {
                            tvRule.setText(data.getContent());
                        }

                        if (!TextUtils.isEmpty(data.getCover())) {
                            // The cover is appended directly to a fixed server base, so it has to
                            // carry its own leading path separator. No image is requested when the
                            // cover is empty.
                            GlideUtil.loadPicture("http://203.0.113.10:10001" + data.getCover(), ivImg);
                        }

                        tvPrice.setText("" + ArithUtils.saveTwoDecimals(data.getPrice()));
                    }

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
