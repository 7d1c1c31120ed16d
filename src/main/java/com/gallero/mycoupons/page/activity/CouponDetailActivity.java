/*
 * Shows one coupon passed in through the intent and lets the user add it to the shopcart, buy it,
 * and collect or uncollect it. initData reads the CouponData, creates the five workers, registers
 * each with addPresenter and builds three tab pages. initComponent fills the header views and
 * starts the detail and collected-status requests, and the worker results come back through the
 * IView callbacks further down. Adding to the cart first fetches the cart and adds the coupon only
 * when its id is not already there. The collect icon's click listener is replaced whenever the
 * known collected state changes, so a tap matches the icon shown.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.library.base.frame.MvpActivity;
import com.library.base.util.DisplayUtil;
import com.library.base.util.ToastUtil;
import com.orhanobut.hawk.Hawk;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.adapter.FragmentAdapter;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.dto.coupon.CouponData;
import com.gallero.mycoupons.dto.coupon.CouponDetailResult;
import com.gallero.mycoupons.dto.coupon.IsCouponCollectedResult;
import com.gallero.mycoupons.dto.shopcart.ShopcartListData;
import com.gallero.mycoupons.dto.shopcart.ShopcartListResult;
import com.gallero.mycoupons.function.coupon.CouponDetailV2P;
import com.gallero.mycoupons.function.coupon.CouponDetailWorker;
import com.gallero.mycoupons.function.coupon.IsCouponCollectedV2P;
import com.gallero.mycoupons.function.coupon.IsCouponCollectedWorker;
import com.gallero.mycoupons.function.coupon.UpdateCollectV2P;
import com.gallero.mycoupons.function.coupon.UpdateCollectWorker;
import com.gallero.mycoupons.function.shopcart.AddShopcartV2P;
import com.gallero.mycoupons.function.shopcart.AddShopcartWorker;
import com.gallero.mycoupons.function.shopcart.GetShopcartV2P;
import com.gallero.mycoupons.function.shopcart.GetShopcartWorker;
import com.gallero.mycoupons.page.fragment.SimpleFragment;
import com.gallero.mycoupons.util.ArithUtils;
import com.gallero.mycoupons.util.BitmapTransferUtil;
import com.gallero.mycoupons.util.DateFormatUtils;
import com.gallero.mycoupons.widget.CustomPopWindow;

import java.util.ArrayList;
import java.util.List;

public class CouponDetailActivity extends MvpActivity implements View.OnClickListener,
        CouponDetailV2P.IView, AddShopcartV2P.IView, IsCouponCollectedV2P.IView, UpdateCollectV2P.IView,
        GetShopcartV2P.IView {

    /**
     * Fields marked with InjectView are filled by id by the view binder, so they stay
     * package-visible and hold views only after binding.
     */
    @InjectView(R.id.tv_title)
    TextView tvTitle;

    @InjectView(R.id.btn_back) Button btnBack;

    @InjectView(R.id.iv_goods_img)                  // 商品图片
    ImageView ivGoodsImg;

    @InjectView(R.id.tv_goods_name)                 // 商品名称
    TextView tvGoodsName;

    @InjectView(R.id.tv_goods_price)
    TextView tvGoodsPrice;                  // 商品价格

    @InjectView(R.id.tv_use_time)                   // 使用次数
    TextView tvUseTime;

    @InjectView(R.id.tab_layout) TabLayout tabLayout;

    @InjectView(R.id.view_pager) ViewPager viewPager;

    @InjectView(R.id.btn_add_to_shopcart)           // 加入提券篮
    Button btnAddToShopcart;

    @InjectView(R.id.btn_buy)                       // 立即购买
    Button btnBuy;

    @InjectView(R.id.progress) ProgressBar progressBar;

    @InjectView(R.id.iv_collect)
    ImageView ivCollect;                // 收藏

    @InjectView(R.id.ll_bottom)
    LinearLayout llBottom;

    @InjectView(R.id.ll_bottom_expire)
    LinearLayout llBottomExpire;

    @InjectView(R.id.btn_cancel_collect)
    Button btnCancelCollect;

    /**
     * The coupon on display, read from the "intent_coupon_data" extra. It stays null when the
     * intent lacks that extra, and initComponent checks for that before it uses the coupon.
     */
    private CouponData couponData;

    private CouponDetailWorker couponDetailWorker;

    private GetShopcartWorker getShopcartWorker;

    private AddShopcartWorker addShopcartWorker;

    private IsCouponCollectedWorker isCouponCollectedWorker;

    private UpdateCollectWorker updateCollectWorker;

    /**
     * Holds the most recent confirm popup so the dialog's click listener can dismiss it. Each
     * initConfirmPopView call replaces it.
     */
    private CustomPopWindow confirmPopWindow;

    @Override
    protected int layoutId() {
        return R.layout.activity_coupon_detail2;
    }

    @Override
    protected void initData() {
        super.initData();
        // getSerializableExtra returns null for a missing key, which leaves couponData null.
        if (getIntent() != null){
            couponData = (CouponData) getIntent().getSerializableExtra("intent_coupon_data");
        }
        couponDetailWorker = new CouponDetailWorker(this);
        getShopcartWorker = new GetShopcartWorker();
        addShopcartWorker = new AddShopcartWorker();
        isCouponCollectedWorker = new IsCouponCollectedWorker();
        updateCollectWorker = new UpdateCollectWorker();

        addPresenter(couponDetailWorker);
        addPresenter(getShopcartWorker);
        addPresenter(addShopcartWorker);
        addPresenter(isCouponCollectedWorker);
        addPresenter(updateCollectWorker);

        // One title per page, in the same order that initFragments returns the pages.
        String[] titles = {"产品介绍", "使用期限", "使用规则"};
        FragmentAdapter viewPagerAdapter = new FragmentAdapter(getSupportFragmentManager(), initFragments());
        viewPager.setAdapter(viewPagerAdapter);
        // setupWithViewPager builds the tabs from the adapter, so the titles have to be set after
        // it. Text set earlier would be replaced.
        tabLayout.setupWithViewPager(viewPager);

        // getTabAt(i) returns null when the adapter has fewer pages than there are titles, so the
        // titles must not outnumber the fragments.
        for (int i=0; i<titles.length; i++){
            tabLayout.getTabAt(i).setText(titles[i]);
        }
    }

    /**
     * Builds three SimpleFragments from couponData. The first and third pages get the coupon's
     * content, and the middle page gets the validity range, made of the two formatted times joined
     * by " 至 ".
     */
    private List<Fragment> initFragments(){
        String str2 = DateFormatUtils.formatData(couponData.getStartTime());
        String str3 = DateFormatUtils.formatData(couponData.getEndTime());
        String str1 = couponData.getContent();
        String time = str2 + " 至 " +str3;
        String str4 = couponData.getContent();
        List<Fragment> list = new ArrayList<>();
        list.add(SimpleFragment.newInstance(str1));
        list.add(SimpleFragment.newInstance(time));
        list.add(SimpleFragment.newInstance(str4));
        return list;
    }

    @Override
    protected void initComponent() {
        super.initComponent();

        tvTitle.setText("查看详情");
        // With no coupon, every header view keeps its layout default and no request is sent.
        if (couponData != null){
            // With an empty end time, neither bottom bar's visibility is touched, so both keep the
            // layout's setting.
            if (!TextUtils.isEmpty(couponData.getEndTime())){
                // An expired coupon shows the expired bar and hides the cart/buy bar and the
                // collect icon. A coupon that is still valid gets the reverse.
                if (DateFormatUtils.isExpire(couponData.getEndTime())){
                    llBottom.setVisibility(View.GONE);
                    llBottomExpire.setVisibility(View.VISIBLE);
                    ivCollect.setVisibility(View.GONE);
                }else {
                    llBottom.setVisibility(View.VISIBLE);
                    llBottomExpire.setVisibility(View.GONE);
                    ivCollect.setVisibility(View.VISIBLE);
                }
            }

            if (!TextUtils.isEmpty(couponData.getName())){      // 商品名称
                tvGoodsName.setText(couponData.getName());
            }
            if (!TextUtils.isEmpty(couponData.getCover())){
                // The cover is a path that is appended to the server base address. The loaded
                // bitmap is passed to adjustSizeBaseOnHeight with a 180 dp height, and is shown
                // only when that returns a bitmap.
                Glide.with(this)
                    .load("http://203.0.113.10:10001" + couponData.getCover())
                    .into(new SimpleTarget<Drawable>() {
                        @Override public void onResourceReady(Drawable resource,
                                Transition<? super Drawable> transition) {
                            Bitmap drawableBitmap = ((BitmapDrawable) resource).getBitmap();
                            if (drawableBitmap != null){
                                Bitmap bmp = BitmapTransferUtil.adjustSizeBaseOnHeight(CouponDetailActivity.this,
                                        drawableBitmap, DisplayUtil.dp2px(180));
                                if (bmp != null){
                                    ivGoodsImg.setImageBitmap(bmp);
                                }
                            }

                        }
                    });
            }
            tvGoodsPrice.setText("￥" + ArithUtils.saveTwoDecimals(couponData.getPrice()));    // 商品现价
            // The use count is shown as 1 for every coupon.
            tvUseTime.setText("1");
            // An id of zero or below skips both the detail request and the collected-status
            // request.
            if (couponData.getId() > 0){
                couponDetailWorker.getCouponsDetail(couponData.getId());

                // Logged-in users get the icon state from the server. Others get a listener that
                // only asks them to log in, so the icon keeps its layout image.
                if (isLogin()){
                    isCouponCollectedWorker.getIsCouponCollected(couponData.getId());
                }else {
                    // 未登录弹提示
                    ivCollect.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            ToastUtil.show("请先登陆");
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnAddToShopcart.setOnClickListener(this);
        btnCancelCollect.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnBuy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_add_to_shopcart:              // 加入提券篮
                if (isLogin()){
                    if (couponData != null){
                        // Adding starts with fetching the cart; getShopcartSuccess decides whether
                        // the add request is sent.
                        getShopcartWorker.getShopcartList();
                    }
                }else {
                    gotoActivityNotClose(LoginActivity.class, null);
                }
                break;
            case R.id.btn_buy:                          //立即购买
                // A logged-out user is sent to LoginActivity instead of the purchase screen, the
                // same as for the cart button.
                if (isLogin()){
                    if (couponData != null){
                        Bundle bundle = new Bundle();
                        // Passes the same coupon to BuyCouponsActivity under the same extra key
                        // that this screen reads.
                        bundle.putSerializable("intent_coupon_data", couponData);
                        gotoActivityNotClose(BuyCouponsActivity.class, bundle);
                    }
                }else {
                    gotoActivityNotClose(LoginActivity.class, null);
                }
                break;
            case R.id.btn_cancel_collect:
                // The cancel button on the expired bar uncollects with false, and
                // updateCollectSuccess then shows the uncollected state.
                updateCollectWorker.updateCollect(couponData.getId(), false);
                break;
        }
    }

    private boolean isLogin(){
        // Logged in means Hawk holds a non-empty "access_token"; a null value and an empty string
        // both count as logged out.
        return !TextUtils.isEmpty(Hawk.<String>get("access_token"));
    }

    /**
     * The detail result, token expiry and the loading callbacks do nothing, so the header shows
     * only what came in the intent.
     */
    @Override
    public void getCouponsDetailSuccess(CouponDetailResult data) {
    }

    @Override public void getCouponsDetailFailed(String error) {

    }

    @Override public void tokenExpire() {

    }

    /**
     * A null list stops here. Otherwise the coupon is added with quantity 1 only when no entry's
     * card id equals its id. Example: cart ids 3 and 7 with coupon 7 give the "already there"
     * toast, while coupon 5 calls addToShopcart(5, 1, false). An empty list adds directly.
     */
    @Override
    public void getShopcartSuccess(ShopcartListResult data) {
        if (data.getList() == null){
            return;
        }
        if (data.getList().size() > 0){
            boolean isContains = false;
            for (ShopcartListData shopcartListData : data.getList()) {
                if (shopcartListData.getCardId() == couponData.getId()){
                    isContains = true;
                    break;
                }
            }
            if (isContains){    // 包含
                ToastUtil.show("提券蓝中已有该卡券");
            }else {
                addShopcartWorker.addToShopcart(couponData.getId(), 1, false);
            }
        }else {
            addShopcartWorker.addToShopcart(couponData.getId(), 1, false);
        }

    }

    @Override public void getShopcartFailed(String msg) {
        // The string concatenation shows "null" for a null message instead of passing null to the
        // toast.
        ToastUtil.show("" + msg);
    }

    @Override public void showLoading() {

    }

    @Override public void hideLoading() {

    }

    @Override
    public void addToShopcartSuccess(DefaultResult data, int cardId, boolean isNum) {
        ToastUtil.show("已加入提券蓝");

    }

    @Override
    public void addToShopcartFailed(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void getIsCouponCollectedSuccess(IsCouponCollectedResult data, int cardId) {
        // A true status means the coupon is collected. The icon and listener switch to that state
        // for cardId, otherwise to the uncollected state.
        if (data.isStatus()) {
            isCollect(cardId);
        } else {
            unCollect(cardId);
        }
    }

    /**
     * Leaves the icon as it is but makes a tap repeat the status query, so the user can retry
     * after a failed lookup.
     */
    @Override public void getIsCouponCollectedFailed(String msg) {

        // 未查询到收藏状态 则添加可重新获取的点击事件
        ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                isCouponCollectedWorker.getIsCouponCollected(couponData.getId());
            }
        });
    }

    @Override public void updateCollectSuccess(DefaultResult data, int cardId, boolean isClickCollect) {
        // isClickCollect tells which way the update went. For example, a tap in the unCollect
        // state sends true and lands in isCollect, and the popup's confirm sends false and lands
        // in unCollect.
        if (isClickCollect){
            isCollect(cardId);
        } else{
            unCollect(cardId);
        }
    }

    @Override public void updateCollectFailed(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * Collected state: the collected icon, and a tap opens the confirm popup instead of
     * uncollecting at once.
     */
    private void isCollect(final int cardId){
        ivCollect.setImageResource(R.mipmap.icon_collected);
        ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 确认取消收藏弹框
                initConfirmPopView(cardId);
            }
        });
    }

    /**
     * Uncollected state: a tap collects right away by sending true.
     */
    private void unCollect(final int cardId){
        ivCollect.setImageResource(R.mipmap.icon_un_collect);
        ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                updateCollectWorker.updateCollect(cardId, true);
            }
        });
    }

    // -------------> 初始化取消收藏确认弹窗
    private void initConfirmPopView(final int cardId) {
        // Inflated without a parent because it becomes the popup's content view.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.popup_dialog_two_btn, null);
        View btnPositive, btnNegative;
        TextView tvTitle;
        View rlLayout;
        // One listener serves every control in the dialog. The positive button uncollects and then
        // closes the popup, while the negative button and a tap on rl_layout only close it. Each
        // close is guarded by the null check on confirmPopWindow.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_positive:
                        updateCollectWorker.updateCollect(cardId, false);
                        if (confirmPopWindow != null){
                            confirmPopWindow.dissmiss();
                        }
                        break;
                    case R.id.btn_cancel:
                    case R.id.btn_negative:
                    case R.id.rl_layout:
                        if (confirmPopWindow != null){
                            confirmPopWindow.dissmiss();
                        }
                        break;
                }
            }
        };
        tvTitle = (TextView) dialogView.findViewById(R.id.tv_dialog_title);
        tvTitle.setText("确定取消收藏该优惠券?");

        btnPositive = dialogView.findViewById(R.id.btn_positive);
        btnPositive.setOnClickListener(clickListener);
        btnNegative = dialogView.findViewById(R.id.btn_negative);
        btnNegative.setOnClickListener(clickListener);
        rlLayout = dialogView.findViewById(R.id.rl_layout);
        rlLayout.setOnClickListener(clickListener);

        // A full-screen popup shown at the top-left of rl_container with no gravity. The window
        // that showAtLocation returns is stored so the listener above can dismiss it.
        confirmPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(dialogView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAtLocation(findViewById(R.id.rl_container), Gravity.NO_GRAVITY, 0, 0);
    }
}
