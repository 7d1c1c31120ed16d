/*
 * Shows coupons in two levels: a category list on the left and a three-column grid of that
 * category's coupons on the right. On setup it loads the categories and puts a synthetic "popular"
 * entry with id -1 at the front, then loads popular coupons for it. Choosing a category sets
 * mCurrentType and either reuses the coupons cached in classifyCouponsMap or asks
 * classifyLevelWorker for them. Results arrive through the IView callbacks, which cache per
 * category and draw only when the result matches mCurrentType. A location button, search and
 * messages open other activities, and location events keep the shown city current.
 */
package com.gallero.mycoupons.page.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpFragment;
import com.library.base.util.ToastUtil;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.widget.banner.BannerLayout;
import com.orhanobut.hawk.Hawk;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.adapter.ClassifyLevel1Adapter;
import com.gallero.mycoupons.adapter.ClassifyLevel2Adapter;
import com.gallero.mycoupons.dto.UserMessage;
import com.gallero.mycoupons.dto.coupon.ClassifyCouponsData;
import com.gallero.mycoupons.dto.coupon.CouponData;
import com.gallero.mycoupons.dto.coupon.CouponTypeData;
import com.gallero.mycoupons.dto.coupon.CouponTypeResult;
import com.gallero.mycoupons.dto.coupon.CouponsResultNoPage;
import com.gallero.mycoupons.event.MessageEvent;
import com.gallero.mycoupons.function.classify.ClassifyLevelV2P;
import com.gallero.mycoupons.function.classify.ClassifyLevelWorker;
import com.gallero.mycoupons.function.coupon.PopularCouponsV2P;
import com.gallero.mycoupons.function.coupon.PopularCouponsWorker;
import com.gallero.mycoupons.page.activity.CityPickerActivity;
import com.gallero.mycoupons.page.activity.CouponDetailActivity;
import com.gallero.mycoupons.page.activity.MessageActivity;
import com.gallero.mycoupons.page.activity.SearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分类
 */
public class ClassifyFragment extends MvpFragment
        implements ClassifyLevelV2P.IView,
        View.OnClickListener,
        PopularCouponsV2P.IView {
    /**
     * Placeholder city text used whenever no city is known, both at startup and after a failed
     * location event.
     */
    private static final String UN_LOCATION = "未定位";
    /**
     * Request code passed when opening the search screen. onActivityResult has no branch for it,
     * so a search result is ignored.
     */
    private static final int REQUEST_CODE_SEARCH = 1001;
    /**
     * Only this request code is handled in onActivityResult, where it updates the city and
     * province.
     */
    private static final int REQUEST_CODE_PICK_CITY = 200;
    /**
     * Count passed to every popular-coupon request, whether it comes from the first load, a
     * refresh or a load-more.
     */
    private static final int RECOMMEND_SIZE = 10;

    @InjectView(R.id.rv_level1)
    RecyclerView rvLevel1;
    @InjectView(R.id.rv_level2)
    RecyclerView rvLevel2;
    @InjectView(R.id.banner_layout)
    BannerLayout bannerLayout;
    @InjectView(R.id.btn_location)
    Button btnLocation;
    @InjectView(R.id.btn_search)
    Button btnSearch;
    @InjectView(R.id.btn_message)
    Button btnMessage;
    @InjectView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @InjectView(R.id.refresh_layout2)
    SmartRefreshLayout level2Refresh;
    @InjectView(R.id.rl_container)
    RelativeLayout rlContainer;
    @InjectView(R.id.rl_blank)
    RelativeLayout rlBlank;
    @InjectView(R.id.tv_blank_reason)
    TextView tvBlankReason;
    @InjectView(R.id.tv_blank_tip)
    TextView tvBlankTip;

    @InjectView(R.id.rl_blank_inner)
    RelativeLayout rlBlankInner;
    @InjectView(R.id.tv_blank_reason_inner)
    TextView tvBlankReasonInner;
    @InjectView(R.id.tv_blank_tip_inner)
    TextView tvBlankTipInner;

    private ClassifyLevel1Adapter classifyLevel1Adapter;
    private ClassifyLevel2Adapter classifyLevel2Adapter;

    private ClassifyLevelWorker classifyLevelWorker;
    private PopularCouponsWorker popularCouponsWorker;

    /**
     * Starts as the placeholder until initComponent reads the stored city. After that only
     * location events and the city picker change it.
     */
    private String mCurrentCity = UN_LOCATION;
    private String mCurrentProvince;
    /**
     * Id of the selected category, with -1 meaning the synthetic popular entry. It stays 0 until
     * the first category list arrives.
     */
    private int mCurrentType;
    /**
     * Coupon lists by category id, including -1 for popular. Only non-empty results are stored,
     * and a pull-to-refresh removes the current entry so the next result replaces it.
     */
    private Map<Integer, ClassifyCouponsData> classifyCouponsMap = new HashMap<>();

    /**
     * Attaches an empty argument bundle so later code can always call getArguments without a null
     * check.
     */
    public static ClassifyFragment newInstance() {
        ClassifyFragment fragment = new ClassifyFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Delivered on the main thread, so the button text can be set directly. The subscription
     * starts in initComponent. A success event updates both province and city, while a failure
     * resets only the city and leaves the last province in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessageInClassify(MessageEvent event) {
        switch (event.getMessage()) {
            case "GET_LOCATION_FIRST_SUCCESS":
                mCurrentProvince = event.getUserProvince();
                mCurrentCity = event.getUserCity();
                btnLocation.setText(mCurrentCity);
                break;
            case "GET_LOCATION_FIRST_FAILED":
                mCurrentCity = UN_LOCATION;
                btnLocation.setText(mCurrentCity);
                break;
        }
    }

    /**
     * Drives the coupon grid's refresh and load-more gestures. Its behaviour depends on whether
     * the popular entry or a real category is selected.
     */
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Only the popular list is fetched again on load-more, with the same size each time.
            // Its success callback replaces the grid rather than appending.
            if (mCurrentType == -1) {
                popularCouponsWorker.getPopular(RECOMMEND_SIZE);
            } else {
                // Real categories arrive in a single unpaged result, so load-more ends straight
                // away and reports that there is no more data.
                level2Refresh.finishLoadMoreWithNoMoreData();
            }
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Dropping the cache entry first means the result that follows becomes the cached
            // copy, and a failed refresh leaves nothing stale in the cache.
            classifyCouponsMap.remove(mCurrentType);
            if (mCurrentType == -1) {
                popularCouponsWorker.getPopular(RECOMMEND_SIZE);
            } else {
                classifyLevelWorker.getClassifyLevel2(mCurrentType);
            }
        }
    };

    @Override
    protected void initComponent() {
        // Both workers are registered with addPresenter before any request is made, and every
        // later call in this fragment goes through these two fields.
        classifyLevelWorker = new ClassifyLevelWorker(getFrameActivity());
        addPresenter(classifyLevelWorker);

        popularCouponsWorker = new PopularCouponsWorker(getFrameActivity());
        addPresenter(popularCouponsWorker);

        // Registering here, before the views are filled, lets a location event that arrives later
        // update btnLocation.
        registerEventBus();

        btnSearch.setOnClickListener(this);
        btnLocation.setOnClickListener(this);
        btnMessage.setOnClickListener(this);
        rlBlank.setOnClickListener(this);

        refreshLayout.setProgressBackgroundColorSchemeResource(R.color.colorWhite);
        refreshLayout.setColorSchemeResources(R.color.colorBaseTheme);
        // Pulling the outer layout reloads only the category list. On success
        // getClassifyLevel1Success reselects the popular entry and fetches popular coupons again.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                classifyLevelWorker.getClassifyLevel1();
            }
        });

        classifyLevel1Adapter = new ClassifyLevel1Adapter(getFrameActivity());
        classifyLevel2Adapter = new ClassifyLevel2Adapter(getFrameActivity(), R.layout.item_classify_level2);
        classifyLevel1Adapter.setOnItemListener(new ClassifyLevel1Adapter.OnItemListener() {
            @Override
            public void onItemClick(int position) {
                // Entries with an empty name are ignored. For the rest, a cached non-empty list is
                // shown at once with no request. A missing entry or an empty list falls through to
                // a fresh request for that id.
                if (!TextUtils.isEmpty(classifyLevel1Adapter.data.get(position).getName())) {
                    mCurrentType = classifyLevel1Adapter.data.get(position).getId();
                    if (classifyCouponsMap.containsKey(mCurrentType)) {
                        ClassifyCouponsData data = classifyCouponsMap.get(mCurrentType);
                        if (data != null && data.getCouponsList() != null && data.getCouponsList().size() > 0) {
                            classifyLevel2Adapter.replaceAll(data.getCouponsList());
                            showLevel2List();
                        } else {
                            classifyLevelWorker.getClassifyLevel2(mCurrentType);
                        }
                    } else {
                        classifyLevelWorker.getClassifyLevel2(mCurrentType);
                    }
                }
            }
        });

        classifyLevel2Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only coupons with a positive id open the detail screen. The item is passed whole
                // as a Serializable under "intent_coupon_data".
                if (((CouponData) classifyLevel2Adapter.getData().get(position)).getId() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("intent_coupon_data", (Serializable) classifyLevel2Adapter.getData().get(position));
                    gotoActivityNotClose(CouponDetailActivity.class, bundle);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });

        // The last stored city from Hawk wins over the placeholder. An empty or missing value
        // keeps the placeholder text.
        if (!TextUtils.isEmpty((String) Hawk.get("user_city"))) {
            mCurrentCity = Hawk.get("user_city");
        } else {
            mCurrentCity = UN_LOCATION;
        }
        btnLocation.setText(mCurrentCity);

        level2Refresh.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        rvLevel1.setLayoutManager(new LinearLayoutManager(getFrameActivity()));
        rvLevel1.setAdapter(classifyLevel1Adapter);
        rvLevel1.setNestedScrollingEnabled(false);

        // The three-column grid and the disabled nested scrolling apply to the coupon list. The
        // category list above uses a single vertical column.
        rvLevel2.setLayoutManager(new GridLayoutManager(getFrameActivity(), 3));
        rvLevel2.setAdapter(classifyLevel2Adapter);
        rvLevel2.setNestedScrollingEnabled(false);

        // The first request of the screen. Everything else cascades from its callbacks.
        classifyLevelWorker.getClassifyLevel1();
    }


    @Override
    protected int layoutId() {
        return R.layout.fragment_classify;
    }

    @Override
    protected void refreshUI() {

    }

    /**
     * Stops the outer refresh spinner in both branches. An empty or null category list hides the
     * whole content area and shows the blank view, which retries on tap.
     */
    @Override
    public void getClassifyLevel1Success(CouponTypeResult result) {
        refreshLayout.setRefreshing(false);

        if (result.getList() != null && result.getList().size() > 0) {
            showContent();

            // Builds the shown list as the popular entry followed by the server categories. For
            // example, server categories A, B give [popular(-1), A, B] with index 0 selected.
            List<CouponTypeData> list = new ArrayList<>();
            CouponTypeData data = new CouponTypeData();
            data.setSelected(true);
            data.setName("热门推荐");
            data.setId(-1);
            list.addAll(result.getList());
            list.add(0, data);
            classifyLevel1Adapter.replaceAll(list);
            classifyLevel1Adapter.setSelectedIndex(0);

            // Resets the selection to popular on every category reload, including a
            // pull-to-refresh, even if another category was selected before.
            mCurrentType = -1;
            popularCouponsWorker.getPopular(RECOMMEND_SIZE);

            // 保存优惠卷分类
            UserMessage.getInstance().setCouponTypes(result.getList());
        } else {
            hideContent();

            tvBlankReason.setText("无相关数据");
        }
    }

    @Override
    public void getClassifyLevel1Failed(String msg) {
        refreshLayout.setRefreshing(false);
        ToastUtil.show(msg);

        // The error page replaces the content only when no coupons are cached yet. Otherwise the
        // toast is the only sign of failure and the existing lists stay visible.
        if (classifyCouponsMap == null || classifyCouponsMap.size() <= 0) {
            hideContent();
            tvBlankReason.setText(msg);
        }
    }

    @Override
    public void getClassifyLevel2Success(int typeId, CouponsResultNoPage result) {
        // Both the refresh and load-more indicators are ended, because either gesture can have
        // started this request.
        level2Refresh.finishLoadMore();
        level2Refresh.finishRefresh();

        if (result.getList() != null && result.getList().size() > 0) {
            // 缓存所请求分类中的优惠卷
            ClassifyCouponsData data = new ClassifyCouponsData();
            data.setCouponsList(result.getList());
            // Cached under the category asked for, and shown only if it is still the current one.
            classifyCouponsMap.put(typeId, data);
            if (mCurrentType == typeId) {
                classifyLevel2Adapter.replaceAll(result.getList());
                showLevel2List();
            }
        } else if (mCurrentType == typeId) {
            classifyLevel2Adapter.clear();
            hideLevel2List();
            tvBlankReasonInner.setText(getString(R.string.text_tip_no_data));
            tvBlankTipInner.setText(getString(R.string.text_pull_refresh));
        }
    }

    @Override
    public void getClassifyLevel2Failed(String msg) {
        // Passing false marks both gestures as failed. The grid is then cleared and the inner
        // blank view shows the message, whatever category is selected.
        level2Refresh.finishLoadMore(false);
        level2Refresh.finishRefresh(false);

        classifyLevel2Adapter.clear();
        tvBlankReasonInner.setText(msg);
        tvBlankTipInner.setText(getString(R.string.text_pull_refresh));

        hideLevel2List();
    }

    @Override
    public void tokenExpire() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Swaps between the whole two-level area and the full-screen blank view. The two are always
     * set opposite to each other.
     */
    private void showContent() {
        rlContainer.setVisibility(View.VISIBLE);
        rlBlank.setVisibility(View.GONE);
    }

    private void hideContent() {
        rlContainer.setVisibility(View.GONE);
        rlBlank.setVisibility(View.VISIBLE);
    }

    /**
     * Same swap, but only inside the coupon area: the grid against the inner blank view. The
     * category list stays visible.
     */
    private void showLevel2List() {
        rvLevel2.setVisibility(View.VISIBLE);
        rlBlankInner.setVisibility(View.GONE);
    }

    private void hideLevel2List() {
        rvLevel2.setVisibility(View.GONE);
        rlBlankInner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK ends handling here, before the request code is looked
        // at.
        switch (resultCode) {
            case Activity.RESULT_OK:
                break;
            default:
                return;
        }

        switch (requestCode) {
            //选择城市
            case REQUEST_CODE_PICK_CITY:
                if (data == null) {
                    return;
                }

                String city = data.getStringExtra("intent_city");
                String province = data.getStringExtra("intent_province");

                // The city and province change only when the returned city differs from the
                // current one. Picking the same city again leaves both as they are.
                if (!city.equals(mCurrentCity)) {
                    mCurrentCity = city;
                    btnLocation.setText(mCurrentCity);
                    mCurrentProvince = province;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_location: //定位
                gotoActivityForResult(REQUEST_CODE_PICK_CITY, CityPickerActivity.class, null);
                break;
            case R.id.btn_search:   //搜索
                gotoActivityForResult(REQUEST_CODE_SEARCH, SearchActivity.class, null);
                break;
            case R.id.btn_message:  //消息列表
                gotoActivityNotClose(MessageActivity.class, null);
                break;
            // Tapping the full-screen blank view retries the category list. This is the only way
            // out of that state apart from pulling to refresh.
            case R.id.rl_blank:   //无数据
                classifyLevelWorker.getClassifyLevel1();
                break;
            default:
                break;
        }
    }

    @Override
    public void getPopularCouponsSuccess(CouponsResultNoPage result) {
        level2Refresh.finishLoadMore();
        level2Refresh.finishRefresh();

        if (result.getList() != null && result.getList().size() > 0) {
            // 缓存当前分类中的优惠卷
            ClassifyCouponsData data = new ClassifyCouponsData();
            data.setCouponsList(result.getList());
            // Always cached under -1, but drawn only while popular is still selected, so a late
            // reply does not overwrite another category's grid.
            classifyCouponsMap.put(-1, data);
            if (mCurrentType == -1) {
                classifyLevel2Adapter.replaceAll(result.getList());
                showLevel2List();
            }
        } else {
            // An empty popular result clears the grid without setting any blank-view text, so the
            // inner blank view keeps whatever text it had before.
            classifyLevel2Adapter.clear();
            hideLevel2List();
        }
    }

    /**
     * Ends both gestures as failed and empties the grid. The message is not shown on screen.
     */
    @Override
    public void getPopularCouponsSFailed(String msg) {
        level2Refresh.finishLoadMore(false);
        level2Refresh.finishRefresh(false);

        classifyLevel2Adapter.clear();
        hideLevel2List();
    }
}
