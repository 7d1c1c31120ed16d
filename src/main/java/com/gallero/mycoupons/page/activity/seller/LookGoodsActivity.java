/*
 * Shows one seller coupon as read-only details. initData reads the coupon from the intent extra
 * "intent_seller_coupon_data", and initComponent copies its fields into the views. A field that is
 * empty or unset is skipped, so its view keeps the content set by the layout. The back button only
 * finishes the screen.
 */
package com.gallero.mycoupons.page.activity.seller;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.mvp.FramePresenter;
import com.library.base.util.glide.GlideUtil;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.dto.UserMessage;
import com.gallero.mycoupons.dto.seller.coupon.SellerCouponsData;
import com.gallero.mycoupons.widget.RoundImageView;

public class LookGoodsActivity extends MvpActivity implements View.OnClickListener {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.tv_shop_name)
    TextView tvShopName;
    @InjectView(R.id.tv_coupons_name)
    TextView tvCouponsName;
    @InjectView(R.id.tv_linkman)
    TextView tvLinkman;
    @InjectView(R.id.tv_customer_phone)
    TextView tvCustomPhone;
    @InjectView(R.id.tv_coupons_sum)
    TextView tvCouponsSum;
    @InjectView(R.id.tv_sell_price)
    TextView tvSellPrice;
    @InjectView(R.id.tv_coupons_introduction)
    TextView tvCouponsIntroduction;
    @InjectView(R.id.tv_deadline)
    TextView tvDeadLine;
    @InjectView(R.id.riv_coupons)
    RoundImageView rivCoupons;
    @InjectView(R.id.tv_coupons_type)
    TextView tvCouponsType;

    /**
     * Stays null when the intent carries no such extra. In that case only the title and the back
     * button are set up.
     */
    private SellerCouponsData couponsData;

    @Override
    protected int layoutId() {
        return R.layout.activity_look_goods;
    }

    @Override
    protected void initData() {
        super.initData();
        // A plain FramePresenter is registered, since this screen makes no requests of its own.
        addPresenter(new FramePresenter<>());

        if (getIntent() != null) {
            couponsData = (SellerCouponsData) getIntent().getSerializableExtra("intent_seller_coupon_data");
        }
    }

    @Override
    protected void initComponent() {
        super.initComponent();

        tvTitle.setText("查看详情");

        btnBack.setOnClickListener(this);

        if (couponsData != null) {
            if (!TextUtils.isEmpty(couponsData.getName())) {
                tvCouponsName.setText(couponsData.getName());
            }
            // Only positive type codes are turned into a label through UserMessage.getTypeStr. A
            // code of 0 or less leaves the view unchanged.
            if (couponsData.getType() > 0) {
                tvCouponsType.setText(UserMessage.getTypeStr(couponsData.getType()));
            }
            if (!TextUtils.isEmpty(couponsData.getCover())) {
                // The cover is a path that gets appended to a fixed server prefix before Glide
                // loads it.
                GlideUtil.loadPicture("http://203.0.113.10:10001" + couponsData.getCover(), rivCoupons);
            }
            // The period is shown only when both ends are present. Each end keeps only the text
            // before its first space.
            if (!TextUtils.isEmpty(couponsData.getStartTime()) && !TextUtils.isEmpty(couponsData.getEndTime())) {
                tvDeadLine.setText(couponsData.getStartTime().split(" ")[0] + "至" + couponsData.getEndTime().split(" ")[0]);
            }
            if (!TextUtils.isEmpty(couponsData.getContent())) {
                tvCouponsIntroduction.setText(couponsData.getContent());
            }

            // Price and money are always written once coupon data exists, and string concatenation
            // turns each value into text.
            tvSellPrice.setText(couponsData.getPrice() + "");
            tvCouponsSum.setText(couponsData.getMoney() + "");
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    public void onClick(View view) {
        // Only the back button is registered with this listener, so any other id is ignored.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

}
