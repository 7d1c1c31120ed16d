/*
 * Shows a coupon offered for transfer and lets a logged-in user buy it. The offer arrives as a
 * serialized intent extra. initData builds three tab pages from its card, and initComponent fills
 * the name, the price and a cover scaled to 180 dp height. The buy button forwards the offer id
 * and price to the payment screen, or opens the login screen when no access token is stored.
 */
package com.gallero.mycoupons.page.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.library.base.frame.MvpActivity;
import com.library.base.mvp.FramePresenter;
import com.library.base.util.DisplayUtil;
import com.orhanobut.hawk.Hawk;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.adapter.FragmentAdapter;
import com.gallero.mycoupons.dto.coupon.CouponData;
import com.gallero.mycoupons.dto.coupon.CouponsTransferData;
import com.gallero.mycoupons.page.fragment.SimpleFragment;
import com.gallero.mycoupons.util.ArithUtils;
import com.gallero.mycoupons.util.BitmapTransferUtil;
import com.gallero.mycoupons.util.DateFormatUtils;

import java.util.ArrayList;
import java.util.List;

//转让优惠券详情界面
public class TransferCouponDetailActivity extends MvpActivity implements
        View.OnClickListener{

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @InjectView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @InjectView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @InjectView(R.id.tv_use_time)
    TextView tvUseTime;
    @InjectView(R.id.tab_layout)
    TabLayout tabLayout;
    @InjectView(R.id.view_pager)
    ViewPager viewPager;
    @InjectView(R.id.btn_buy)
    Button btnBuy;

    @InjectView(R.id.progress)
    ProgressBar progressBar;

    /**
     * Read from the intent extra; when it or its card is null, neither the tabs nor the goods
     * fields are filled.
     */
    private CouponsTransferData couponsTransferData;

    @Override
    protected int layoutId() {
        return R.layout.activity_transfer_coupon_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null){
            couponsTransferData = (CouponsTransferData) getIntent().getSerializableExtra("intent_transfer_coupon_data");
        }

        addPresenter(new FramePresenter());

        // Tabs are built only when the card exists, because initFragments dereferences the card
        // without a check.
        if (couponsTransferData != null && couponsTransferData.getCard() != null){
            String[] mTitles = {"产品介绍", "使用期限", "使用规则"};

            FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), initFragments());
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);

            // setupWithViewPager creates one tab per adapter page, and the three titles are then
            // applied by index, matching the three fragments from initFragments.
            for (int i = 0; i < mTitles.length; i++) {
                tabLayout.getTabAt(i).setText(mTitles[i]);
            }
        }
    }

    /**
     * Page order follows the titles: card content, then the validity range built as "start 至 end"
     * from DateFormatUtils.formatData, then card content again.
     */
    private List<Fragment> initFragments(){
        CouponData couponData = couponsTransferData.getCard();
        String startTime = DateFormatUtils.formatData(couponData.getStartTime());
        String endTime = DateFormatUtils.formatData(couponData.getEndTime());

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(SimpleFragment.newInstance(couponData.getContent()));
        fragmentList.add(SimpleFragment.newInstance(startTime + " 至 " + endTime));
        fragmentList.add(SimpleFragment.newInstance(couponData.getContent()));

        return fragmentList;
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTitle.setText("查看详情");

        if (couponsTransferData != null && couponsTransferData.getCard() != null){
            CouponData couponData = couponsTransferData.getCard();

            if (!TextUtils.isEmpty(couponData.getName())){
                tvGoodsName.setText(couponData.getName());
            }

            if (!TextUtils.isEmpty(couponData.getCover())){
                // The cover loads into a SimpleTarget instead of straight into ivGoodsImg, so
                // BitmapTransferUtil can rescale the bitmap to 180 dp height first. The cast
                // expects Glide to deliver a BitmapDrawable.
                Glide.with(this).load("http://203.0.113.10:10001" + couponData.getCover()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();

                        if (bitmap != null){
                            Bitmap newBitmap = BitmapTransferUtil.adjustSizeBaseOnHeight(TransferCouponDetailActivity.this, bitmap, DisplayUtil.dp2px(180));

                            if (newBitmap != null){
                                ivGoodsImg.setImageBitmap(newBitmap);
                            }
                        }
                    }
                });
            }

            // Shown with a yuan sign and two decimals; for example, a price of 12.5 would be
            // formatted by saveTwoDecimals before the sign is prefixed.
            tvGoodsPrice.setText("￥" + ArithUtils.saveTwoDecimals(couponsTransferData.getPrice()));
            tvUseTime.setText("1");
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnBack.setOnClickListener(this);
        btnBuy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:{
                finish();
                break;
            }
            case R.id.btn_buy:{
                // PayActivity receives the offer id, pay status 30 and the price. When isLogin
                // returns false, it has already opened the login screen.
                if (isLogin()){
                    Bundle bundle = new Bundle();
                    bundle.putInt("intent_order_id", couponsTransferData.getId());
                    bundle.putInt("intent_order_pay_status", 30);
                    bundle.putDouble("intent_pay_MONEY", couponsTransferData.getPrice());
                    gotoActivity(PayActivity.class, bundle);
                }
                break;
            }
        }
    }

    /**
     * Returns true when Hawk holds a non-empty access_token. Otherwise it starts LoginActivity
     * through gotoActivityNotClose, which keeps this screen, and returns false.
     */
    private boolean isLogin(){
        String accessToken = Hawk.get("access_token");
        if (TextUtils.isEmpty(accessToken)) {
            gotoActivityNotClose(LoginActivity.class, null);
            return false;
        }

        return true;
    }
}
