/*
 * Drives a coupon home screen. Five presenter workers load a banner of popular coupons, three
 * recommended sellers, the newest coupons, recommended coupons and a paged list of transfer
 * coupons. Their success and failure callbacks fill views and adapters and close the refresh or
 * load-more indicator. Pull-to-refresh resets paging and reissues all five requests, while
 * load-more fetches only the next transfer page, tracked by mCurrentPage and isNoMoreData. The
 * shown city comes from Hawk storage, from the city picker result or from EventBus location
 * events, and a pay-success event removes the matching transfer row.
 */
package com.gallero.mycoupons.page.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpFragment;
import com.library.base.util.ToastUtil;
import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.library.base.widget.banner.BannerBean;
import com.library.base.widget.banner.BannerLayout;
import com.orhanobut.hawk.Hawk;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.dto.coupon.CouponData;
import com.gallero.mycoupons.dto.coupon.CouponsResultNoPage;
import com.gallero.mycoupons.dto.coupon.CouponsTransferData;
import com.gallero.mycoupons.dto.coupon.CouponsTransferResult;
import com.gallero.mycoupons.dto.coupon.NoPageCouponsResult;
import com.gallero.mycoupons.dto.coupon.RecommendSellerData;
import com.gallero.mycoupons.dto.coupon.RecommendSellerResult;
import com.gallero.mycoupons.event.MessageEvent;
import com.gallero.mycoupons.function.coupon.CouponsTransferV2P;
import com.gallero.mycoupons.function.coupon.CouponsTransferWorker;
import com.gallero.mycoupons.function.coupon.GetNewestCouponsV2P;
import com.gallero.mycoupons.function.coupon.GetNewestCouponsWorker;
import com.gallero.mycoupons.function.coupon.GetRecommendCouponsV2P;
import com.gallero.mycoupons.function.coupon.GetRecommendCouponsWorker;
import com.gallero.mycoupons.function.coupon.GetRecommendSellersV2P;
import com.gallero.mycoupons.function.coupon.GetRecommendSellersWorker;
import com.gallero.mycoupons.function.coupon.PopularCouponsV2P;
import com.gallero.mycoupons.function.coupon.PopularCouponsWorker;
import com.gallero.mycoupons.page.activity.CityPickerActivity;
import com.gallero.mycoupons.page.activity.CouponDetailActivity;
import com.gallero.mycoupons.page.activity.LoginActivity;
import com.gallero.mycoupons.page.activity.MessageActivity;
import com.gallero.mycoupons.page.activity.SearchActivity;
import com.gallero.mycoupons.page.activity.TransferCouponDetailActivity;
import com.gallero.mycoupons.page.activity.seller.SellerDetailActivity;
import com.gallero.mycoupons.util.ArithUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each IView interface is the callback channel for one of the five workers, which report their
 * results back into this fragment.
 */
public class HomeFragment2 extends MvpFragment implements View.OnClickListener,
        PopularCouponsV2P.IView,
        GetRecommendSellersV2P.IView,
        GetNewestCouponsV2P.IView,
        GetRecommendCouponsV2P.IView,
        CouponsTransferV2P.IView{

    /**
     * Number of popular coupons requested for the banner. The banner can show fewer, because
     * coupons without a cover are dropped.
     */
    private static final int BANNER_SIZE = 4;
    /**
     * 选择城市的请求码
     */
    private static final int REQUEST_CODE_PICK_CITY_HOME = 100;
    /**
     * 搜索界面的请求码
     */
    private static final int REQUEST_CODE_SEARCH = 1000;

    /**
     * Placeholder city text, used when no city is stored or when the first location attempt fails.
     * It is also the initial value of mCurrentCity.
     */
    private static final String UN_LOCATION = "未定位";

    /**
     * 1-based number of the transfer page requested last. onLoadMore increments it before
     * requesting, and a failed request rolls it back.
     */
    private int mCurrentPage = 1;

    /**
     * Becomes true once a transfer page is marked last or comes back empty. While it is true,
     * load-more sends no request. Only onRefresh resets it.
     */
    private boolean isNoMoreData = false;

    private String mCurrentCity = UN_LOCATION;

    private String mCurrentProvince;

    /**
     * Holds only the banner coupons that have a cover, in the same order as the banner's image
     * URLs, so a banner position indexes directly into this list.
     */
    private List<CouponData> bannerData = new ArrayList<>();

    @InjectView(R.id.btn_location)
    Button btnLocation;
    @InjectView(R.id.et_search)
    EditText etSearch;
    @InjectView(R.id.btn_message)
    Button btnMessage;
    @InjectView(R.id.btn_search)
    Button btnSearch;
    @InjectView(R.id.banner_layout)
    BannerLayout bannerLayout;
    @InjectView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.rv_newest_order)
    RecyclerView rvNewestOrder;
    @InjectView(R.id.rv_coupons)
    RecyclerView rvCoupons;
    @InjectView(R.id.rv_transfer_coupons)
    RecyclerView rvTransferCoupons;
    @InjectView(R.id.iv_ads_top)
    ImageView ivAdsTop;
    @InjectView(R.id.iv_ads_center)
    ImageView ivAdsCenter;
    @InjectView(R.id.iv_ads_bottom)
    ImageView ivAdsBottom;
    @InjectView(R.id.ll_recommend_title)
    LinearLayout llRecommendTitle;
    @InjectView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @InjectView(R.id.rl_hot_seller)
    RelativeLayout rlHotSeller;
    @InjectView(R.id.rl_nice_seller1)
    RelativeLayout rlNiceSeller1;
    @InjectView(R.id.rl_nice_seller2)
    RelativeLayout rlNiceSeller2;
    @InjectView(R.id.iv_hot_seller)
    ImageView ivHotSeller;
    @InjectView(R.id.iv_nice_seller1)
    ImageView ivNiceSeller1;
    @InjectView(R.id.iv_nice_seller2)
    ImageView ivNiceSeller2;
    @InjectView(R.id.tv_shop_introduce1)
    TextView tvShopIntroduce1;
    @InjectView(R.id.tv_shop_introduce2)
    TextView tvShopIntroduce2;
    @InjectView(R.id.tv_shop_introduce3)
    TextView tvShopIntroduce3;

    /**
     * Each worker is registered through addPresenter in initComponent. Each issues one kind of
     * request, whose result comes back through the matching IView callback below.
     */
    private PopularCouponsWorker popularCouponsWorker;
    private GetRecommendSellersWorker getRecommendSellersWorker;
    private GetNewestCouponsWorker getNewestCouponsWorker;
    private GetRecommendCouponsWorker getRecommendCouponsWorker;
    private CouponsTransferWorker couponsTransferWorker;

    /**
     * The argument bundle is empty, and no argument is read anywhere in this class.
     */
    public static HomeFragment2 newInstance(){
        HomeFragment2 fragment = new HomeFragment2();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs on the main thread because every handled case touches views or an adapter. Any other
     * message string falls through and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(MessageEvent event) {
        switch (event.getMessage()) {
            /***************获取首次定位成功与失败******************/
            case "GET_LOCATION_FIRST_SUCCESS":
                // A first location fix updates the city and province in memory and on the button.
                // Unlike a city pick, it does not write them to Hawk.
                mCurrentProvince = event.getUserProvince();
                mCurrentCity = event.getUserCity();
                btnLocation.setText(mCurrentCity);
                break;
            case "GET_LOCATION_FIRST_FAILED":
                mCurrentCity = UN_LOCATION;
                btnLocation.setText(UN_LOCATION);
                break;
            // The event's int is a transfer coupon id. Its row is removed only when it is among
            // the pages already loaded; a -1 position leaves the list unchanged.
            case "ORDER_PAY_SUCCESS_WITH_ORDER_ID":
                int id = getCouponsTransferPosById(event.getDataInt());
                if(id >= 0){
                    transferAdapter.remove(id);
                }
                break;
        }
    }

    /**
     * Layout that supplies every id bound by the view injector.
     */
    @Override
    protected int layoutId() {
        return R.layout.fragment_home2;
    }

    @Override
    protected void refreshUI() {

    }

    /**
     * Uses the injected views directly, so it relies on them being bound before it runs.
     */
    @Override
    protected void initComponent() {
        popularCouponsWorker = new PopularCouponsWorker(getFrameActivity());
        addPresenter(popularCouponsWorker);

        getRecommendSellersWorker = new GetRecommendSellersWorker();
        addPresenter(getRecommendSellersWorker);

        getNewestCouponsWorker = new GetNewestCouponsWorker();
        addPresenter(getNewestCouponsWorker);

        getRecommendCouponsWorker = new GetRecommendCouponsWorker();
        addPresenter(getRecommendCouponsWorker);

        couponsTransferWorker = new CouponsTransferWorker();
        addPresenter(couponsTransferWorker);

        // 注册EventBus
        registerEventBus();

        // Restores a city saved by an earlier pick under user_city. A missing or empty value falls
        // back to the placeholder.
        if(!TextUtils.isEmpty(Hawk.<String>get("user_city"))){
            mCurrentCity = Hawk.<String>get("user_city");
        } else {
            mCurrentCity = UN_LOCATION;
        }
        btnLocation.setText(mCurrentCity);
        // 点击按钮选择城市
        btnLocation.setOnClickListener(this);
        // 点击按钮跳转到消息界面
        btnMessage.setOnClickListener(this);
        // 点击按钮跳转到搜索界面
        btnSearch.setOnClickListener(this);

        // position indexes bannerData, which holds exactly the coupons whose covers became banner
        // images.
        bannerLayout.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position, BannerBean viewurl) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_coupon_data", bannerData.get(position));
                gotoActivityNotClose(CouponDetailActivity.class,bundle);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);

        // The newest coupons scroll horizontally; the recommended and transfer lists are vertical.
        LinearLayoutManager couponManager = new LinearLayoutManager(getFrameActivity());
        couponManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvNewestOrder.setLayoutManager(couponManager);
        rvNewestOrder.setAdapter(newestAdapter);
        // Nested scrolling is turned off on all three lists, so they move with the surrounding
        // refresh layout instead of scrolling on their own.
        rvNewestOrder.setNestedScrollingEnabled(false);

        rvCoupons.setLayoutManager(new LinearLayoutManager(getFrameActivity()));
        rvCoupons.setAdapter(recommendAdapter);
        rvCoupons.setNestedScrollingEnabled(false);

        rvTransferCoupons.setLayoutManager(new LinearLayoutManager(getFrameActivity()));
        rvTransferCoupons.setAdapter(transferAdapter);
        rvTransferCoupons.setNestedScrollingEnabled(false);
        // A tap passes the tapped coupon as a serializable extra to the detail screen. Transfer
        // rows use their own extra key and a separate detail activity.
        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_coupon_data",recommendAdapter.getData().get(position));
                gotoActivityNotClose(CouponDetailActivity.class,bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        newestAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_coupon_data",newestAdapter.getData().get(position));
                gotoActivityNotClose(CouponDetailActivity.class,bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        transferAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_transfer_coupon_data",transferAdapter.getData().get(position));
                gotoActivityNotClose(TransferCouponDetailActivity.class,bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        // 网络请求
        getRecommendSellersWorker.getRecommendSellers();
        // The five loads are independent and can return in any order. Each callback updates only
        // its own part of the screen.
        popularCouponsWorker.getPopular(BANNER_SIZE);
        getNewestCouponsWorker.getNewestCoupons(10);
        getRecommendCouponsWorker.getRecommendCoupons();
        // mCurrentPage is 1 at this point. Transfer pages are requested 10 items at a time, here
        // and in the refresh and load-more paths.
        couponsTransferWorker.getCouponsTransfer(mCurrentPage,10);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void tokenExpire() {

    }

    /**
     * Location and search open for a result that onActivityResult handles, while messages opens
     * without expecting one.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_location:
                gotoActivityForResult(REQUEST_CODE_PICK_CITY_HOME,CityPickerActivity.class,null);
                break;
            case R.id.btn_search:
                gotoActivityForResult(REQUEST_CODE_SEARCH,SearchActivity.class,null);
                break;
            case R.id.btn_message:
                gotoActivityNotClose(MessageActivity.class,null);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled pick, changes nothing.
        if (resultCode != getFrameActivity().RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_PICK_CITY_HOME:
                if (data != null) {
                    String city = data.getStringExtra("intent_city");
                    String province = data.getStringExtra("intent_province");
                    // Picking the same city again leaves state and storage unchanged. A different
                    // city updates the button and the province, and writes both Hawk keys;
                    // user_city is the one initComponent reads on the next start.
                    if(!city.equals(mCurrentCity)){
                        mCurrentCity = city;
                        btnLocation.setText(mCurrentCity);

                        mCurrentProvince = province;
                        Hawk.put("user_city",mCurrentCity);
                        Hawk.put("user_province",mCurrentProvince);
                    }
                }
                break;
            // Search returns here, but its result triggers no action.
            case REQUEST_CODE_SEARCH:
                break;
        }
    }

    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Example: page 1 loads and is not the last page, so the next pull asks for page 2.
            // Once a response is marked last or comes back empty, later pulls only show the
            // no-more-data footer.
            if(!isNoMoreData){
                mCurrentPage++;
                couponsTransferWorker.getCouponsTransfer(mCurrentPage,10);
            }else{
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            /**
             * 清空上次的数据
             */
            isNoMoreData = false;
            // Reset and clear come before the requests because transfer results are appended.
            // Without them, stale rows and a higher page number would mix with the fresh page 1.
            mCurrentPage = 1;
            transferAdapter.clear();

            // 网络请求
            getRecommendSellersWorker.getRecommendSellers();
            popularCouponsWorker.getPopular(BANNER_SIZE);
            getNewestCouponsWorker.getNewestCoupons(10);
            getRecommendCouponsWorker.getRecommendCoupons();
            // Every success and failure callback calls finishRefresh, so the first of the five
            // responses to arrive ends the refresh animation, not the last one.
            couponsTransferWorker.getCouponsTransfer(mCurrentPage,10);

        }
    };

    /**
     * Cover paths are relative and get the server host prefixed. Empty cover, name or content
     * clears the recycled view. The price always shows with a currency sign and two decimals.
     */
    private QuickAdapter<CouponData> recommendAdapter = new QuickAdapter<CouponData>(getFrameActivity(),R.layout.item_coupon_simple) {
        @Override
        protected void convert(BaseAdapterHelper helper, CouponData item) {
            if (!TextUtils.isEmpty(item.getCover())) {
                GlideUtil.loadPicture("http://203.0.113.10:10001" + item.getCover(), helper.getImageView(R.id.iv_blank_img));
            } else {
                helper.getImageView(R.id.iv_blank_img).setImageDrawable(null);
            }
            if (!TextUtils.isEmpty(item.getName())) {
                helper.setText(R.id.tv_name, item.getName());
            } else {
                helper.setText(R.id.tv_name, "");
            }
            if (!TextUtils.isEmpty(item.getContent())) {
                helper.setText(R.id.tv_rule, item.getContent());
            } else {
                helper.setText(R.id.tv_rule, "");
            }
            helper.setText(R.id.tv_price,"￥" + ArithUtils.saveTwoDecimals(item.getPrice()));
        }
    };

    /**
     * Transfer rows reuse the simple coupon layout with a fixed type label. The price comes from
     * the transfer record, while cover, name and rule come from its nested card.
     */
    private QuickAdapter<CouponsTransferData> transferAdapter = new QuickAdapter<CouponsTransferData>(getFrameActivity(),R.layout.item_coupon_simple) {
        @Override
        protected void convert(BaseAdapterHelper helper, CouponsTransferData item) {
            helper.setText(R.id.tv_type,"个人券");
            helper.setText(R.id.tv_price,"￥" + ArithUtils.saveTwoDecimals(item.getPrice()));
            CouponData data = item.getCard();
            // Without a card, the image, name and rule are all cleared, so a recycled row does not
            // keep the previous coupon's picture or text.
            if(data == null){
                helper.getImageView(R.id.iv_blank_img).setImageDrawable(null);
                helper.setText(R.id.tv_name, "");
                helper.setText(R.id.tv_rule, "");
                return;
            }
            if (!TextUtils.isEmpty(data.getCover())) {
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
        }
    };

    /**
     * Row binding for the horizontal newest list. The price shows two decimals with no currency
     * sign, and there is no rule text.
     */
    private QuickAdapter<CouponData> newestAdapter = new QuickAdapter<CouponData>(getFrameActivity(),R.layout.item_newest_coupon) {
        @Override
        protected void convert(BaseAdapterHelper helper, CouponData item) {
            if (!TextUtils.isEmpty(item.getCover())) {
                GlideUtil.loadPicture("http://203.0.113.10:10001" + item.getCover(), helper.getImageView(R.id.iv_blank_img));
            } else {
                helper.getImageView(R.id.iv_blank_img).setImageDrawable(null);
            }
            if (!TextUtils.isEmpty(item.getName())) {
                helper.setText(R.id.tv_name, item.getName());
            } else {
                helper.setText(R.id.tv_name, "");
            }
            helper.setText(R.id.tv_price,"" + ArithUtils.saveTwoDecimals(item.getPrice()));
        }
    };

    @Override
    public void getPopularCouponsSuccess(CouponsResultNoPage result) {
        // Both indicators are finished on every success, whichever of the refresh or load-more
        // paths started the request.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // A missing or empty list returns early and leaves the previous banner and bannerData in
        // place.
        if (result.getList() == null || result.getList().size() <= 0) {
            return;
        }
        List<CouponData> shownData = new ArrayList<>();
        List<String> imgUrl = new ArrayList<>();
        // Example: four coupons, the second without a cover, give three images and three entries,
        // so banner position 1 then opens the third coupon.
        for (CouponData bean : result.getList()) {
            if(!TextUtils.isEmpty(bean.getCover())){
                shownData.add(bean);
                imgUrl.add("http://203.0.113.10:10001" + bean.getCover());
            }
        }
        // bannerData is replaced together with the URLs, keeping banner positions and list indexes
        // in step.
        bannerData = shownData;
        bannerLayout.setViewUrls(imgUrl);
    }

    @Override
    public void getPopularCouponsSFailed(String msg) {
        // Passing false reports the load as failed to the refresh layout, whereas the success
        // paths call the no-argument versions.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void getRecommendSellersSuccess(RecommendSellerResult recommendSellerResult) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // At least three sellers are needed. Index 0 fills the hot-seller slot and indexes 1 and 2
        // the two nice-seller slots; any further sellers are ignored.
        if(recommendSellerResult.getList() == null || recommendSellerResult.getList().size() < 3){
            llRecommend.setVisibility(View.GONE);
            llRecommend.setVisibility(View.GONE);
            return;
        }
        if(recommendSellerResult.getList().size() >= 3){
            llRecommend.setVisibility(View.VISIBLE);
            llRecommend.setVisibility(View.VISIBLE);
            final RecommendSellerData hotSeller = recommendSellerResult.getList().get(0);
            final RecommendSellerData niceSeller1 = recommendSellerResult.getList().get(1);
            final RecommendSellerData niceSeller2 = recommendSellerResult.getList().get(2);
            // An empty cover or content leaves whatever image or text that slot showed before.
            if (!TextUtils.isEmpty(hotSeller.getCover())) {
                GlideUtil.loadPicture("http://203.0.113.10:10001" + hotSeller.getCover(), ivHotSeller);
            }
            if (!TextUtils.isEmpty(niceSeller1.getCover())) {
                GlideUtil.loadPicture("http://203.0.113.10:10001" + niceSeller1.getCover(),
                        ivNiceSeller1);
            }
            if (!TextUtils.isEmpty(niceSeller2.getCover())) {
                GlideUtil.loadPicture("http://203.0.113.10:10001" + niceSeller2.getCover(),
                        ivNiceSeller2);
            }
            if(!TextUtils.isEmpty(hotSeller.getContent())){
                tvShopIntroduce1.setText(hotSeller.getContent());
            }
            if(!TextUtils.isEmpty(niceSeller1.getContent())){
                tvShopIntroduce2.setText(niceSeller1.getContent());
            }
            if(!TextUtils.isEmpty(niceSeller2.getContent())){
                tvShopIntroduce3.setText(niceSeller2.getContent());
            }

            // Listeners are set again on each success and capture the final seller references, so
            // a tap opens the seller from the latest load.
            rlHotSeller.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToSellerDetailActivity(hotSeller);
                }
            });
            rlNiceSeller1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToSellerDetailActivity(niceSeller1);
                }
            });

            rlNiceSeller2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToSellerDetailActivity(niceSeller2);
                }
            });
        }
    }

    @Override
    public void getRecommendSellersFailed() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void getNewestCouponsSuccess(NoPageCouponsResult result) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if(result.getList() == null || result.getList().size() <= 0){
            return;
        }
        // replaceAll swaps in the whole list, unlike the appended transfer list. An empty result
        // keeps the old rows.
        newestAdapter.replaceAll(result.getList());
    }

    @Override
    public void getNewestCouponsFailed(String msg) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void getRecommendCouponsSuccess(NoPageCouponsResult result) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if(result.getList() == null || result.getList().size() <= 0){
            return;
        }
        // Same rule as the newest list: the whole list is replaced, and an empty result keeps what
        // was shown.
        recommendAdapter.replaceAll(result.getList());
    }

    @Override
    public void getRecommendCouponsFailed(String msg) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    /**
     * 判断是否登录
     */
    private boolean isLogin() {
        // Returns true when an access token is stored. Otherwise it opens the login screen and
        // returns false, so a caller only needs to stop on false.
        if (TextUtils.isEmpty(Hawk.<String>get("access_token"))) {
            gotoActivityNotClose(LoginActivity.class, null);
            return false;
        }
        return true;
    }

    private void goToSellerDetailActivity(RecommendSellerData data){
        // A null seller opens nothing.
        if(data == null){
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_seller_detail_data",data);
        gotoActivityNotClose(SellerDetailActivity.class,bundle);
    }

    @Override
    public void getCouponsTransferSuccess(CouponsTransferResult result) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // A missing page or list returns without setting isNoMoreData. The next load-more
        // therefore still fires and moves on to the following page number.
        if(result.getPage() == null){
            return;
        }
        if(result.getPage().getList() == null){
            return;
        }
        // Either a last-page flag or an empty page stops further loading. A non-empty last page is
        // still appended below.
        if(result.getPage().isLastPage()){
            isNoMoreData = true;
        }
        if(result.getPage().getList().size() <= 0){
            isNoMoreData = true;
        }
        if(result.getPage().getList().size() > 0){
            transferAdapter.addAll(result.getPage().getList());
        }
    }

    /**
     * Scans the loaded rows in order for the given id. It returns the first matching position, or
     * -1 when the list is empty or has no match.
     */
    private int getCouponsTransferPosById(int id){
        if(transferAdapter.getData() == null || transferAdapter.getData().size() <= 0){
            return -1;
        }

        for(int i = 0; i < transferAdapter.getData().size(); i++){
            if(id == transferAdapter.getData().get(i).getId()){
                return i;
            }
        }
        return -1;
    }

    @Override
    public void getCouponsTransferFailed(String msg) {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        // Shows the message the worker passed in, unlike the other failure callbacks, which stay
        // silent.
        ToastUtil.show(msg);

        // Undoes the increment from onLoadMore so the next pull asks for the same page again.
        // Example: page 3 fails, the counter drops to 2, and the next load-more requests page 3. A
        // failed page 1 stays at 1.
        if(mCurrentPage > 1){
            mCurrentPage--;
        }
    }
}
