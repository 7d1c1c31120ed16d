/*
 * Shows a seller's coupons in a paged, pull-to-refresh list and lets the seller view, edit, add,
 * filter and delete them. initData registers the two workers as presenters, initComponent builds
 * the list and requests page 1 with ten items, and the workers answer through the IView callbacks,
 * which append items or switch to the blank panel. mCurrentPage and isNoMoreData are shared by the
 * refresh listener and those callbacks to track paging. Deletes go through a full-screen confirm
 * popup, and an EventBus subscriber keeps rows in step with delete and update events.
 */
package com.gallero.mycoupons.page.activity.seller;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.ToastUtil;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.adapter.CouponWithActionAdapter;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.dto.seller.coupon.SellerCouponsData;
import com.gallero.mycoupons.dto.seller.coupon.SellerCouponsResult;
import com.gallero.mycoupons.event.MessageEvent;
import com.gallero.mycoupons.function.seller.coupon.DeleteCouponV2P;
import com.gallero.mycoupons.function.seller.coupon.DeleteCouponWorker;
import com.gallero.mycoupons.function.seller.coupon.SellerCouponV2P;
import com.gallero.mycoupons.function.seller.coupon.SellerCouponWorker;
import com.gallero.mycoupons.util.AnimatorUtil;
import com.gallero.mycoupons.widget.CustomPopWindow;
import com.gallero.mycoupons.widget.WithClearEditText;
import com.gallero.mycoupons.widget.swipe_recyclerview.ItemTouchListener;
import com.gallero.mycoupons.widget.swipe_recyclerview.SwipeMenuRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponManageActivity extends MvpActivity implements View.OnClickListener, SellerCouponV2P.IView, DeleteCouponV2P.IView {

    @InjectView(R.id.tv_title)                      // 标题
    TextView tvTitle;
    @InjectView(R.id.btn_back)                      // 返回按钮
    Button btnBack;
    @InjectView(R.id.refresh_layout)                // 刷新控件
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.rl_filter)                     // 筛选
    ViewGroup rlFilter;
    @InjectView(R.id.iv_arrow)                      // 筛选箭头
    ImageView ivArrow;
    @InjectView(R.id.rv_coupon)                     // 优惠券列表
    SwipeMenuRecyclerView rvCoupon;
    @InjectView(R.id.btn_add)                       // 添加按钮
    Button btnAdd;
    @InjectView(R.id.rl_blank)                      // 当前无优惠券
    RelativeLayout rlBlank;
    @InjectView(R.id.tv_blank_reason)               // 当前无优惠券原因
    TextView tvBlankReason;
    @InjectView(R.id.tv_blank_tip)
    TextView tvBlankTip;

    /**
     * Both are created in initData and handed to addPresenter; sellerCouponWorker must exist
     * before initComponent, which sends the first request with it.
     */
    private SellerCouponWorker sellerCouponWorker;
    private DeleteCouponWorker deleteCouponWorker;

    private CouponWithActionAdapter adapter;

    /**
     * Passed to gotoActivityForResult when opening the edit and add screens.
     */
    private static final int REQUEST_CODE_UPDATE = 1000;
    private static final int REQUEST_CODE_ADD = 1002;

    /**
     * 1-based number of the last page requested; load-more advances it, refresh resets it to 1 and
     * a failed load steps it back.
     */
    private int mCurrentPage = 1;
    /**
     * Set once the server reports the last page or returns an empty page; load-more then stops
     * requesting, and a refresh clears it.
     */
    private boolean isNoMoreData = false;

    @Override
    protected int layoutId() {
        return R.layout.activity_coupon_manage;
    }

    @Override
    protected void initData() {
        super.initData();
        addPresenter(sellerCouponWorker = new SellerCouponWorker(this));
        addPresenter(deleteCouponWorker = new DeleteCouponWorker(this));
    }

    @Override
    protected void initComponent() {
        registerEventBus();
        super.initComponent();
        tvTitle.setText("卡券管理");
        // initListener calls adapter.setItemTouchListener, so the adapter must be built here
        // before that runs.
        adapter = new CouponWithActionAdapter(this, R.layout.item_coupon);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvCoupon.setLayoutManager(linearLayoutManager);
        rvCoupon.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvCoupon.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        // First load asks for page 1 with ten items; the size 10 is repeated in every request in
        // this class, so changing it means changing each call.
        sellerCouponWorker.getSellerCoupons(mCurrentPage, 10);
    }

    @Override
    protected void initListener() {
        super.initListener();
        rlFilter.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        // Each handler reads the item at the tapped index from the adapter's current data; view
        // and edit pass the whole item under intent_seller_coupon_data, while delete only asks for
        // confirmation first.
        adapter.setItemTouchListener(new ItemTouchListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_seller_coupon_data", adapter.getData().get(position));
                gotoActivityNotClose(LookGoodsActivity.class, bundle);
            }

            @Override
            public void onUpdateBtnClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_seller_coupon_data", adapter.getData().get(position));
                gotoActivityForResult(REQUEST_CODE_UPDATE, UpdateGoodsActivity.class, bundle);
            }

            @Override
            public void onDeleteBtnClick(int position) {
                initConfirmPopView(adapter.getData().get(position).getName(), adapter.getData().get(position).getId());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 100:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_filter:
                // The arrow animates open here and closes in the popup's dismiss listener, so
                // every way the popup goes away turns it back.
                AnimatorUtil.openFilterAnimator(ivArrow);
                showFilterPopWindow();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_add:
                gotoActivityForResult(REQUEST_CODE_ADD, AddGoodsActivity.class, new Bundle());
                break;
            case R.id.rl_blank:
                mCurrentPage = 1;
                isNoMoreData = false;
                sellerCouponWorker.getSellerCoupons(mCurrentPage, 10);
                break;
        }
    }

    private CustomPopWindow filterPopWindow;

    private void showFilterPopWindow() {
        // A new popup view is inflated on every open, so the text fields start empty each time.
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_coupon_filter, null);
        final WithClearEditText etCouponName = (WithClearEditText) popView.findViewById(R.id.et_coupon_name);
        WithClearEditText etBusinessName = (WithClearEditText) popView.findViewById(R.id.et_business_name);
        WithClearEditText etBusinessPhone = (WithClearEditText) popView.findViewById(R.id.et_business_phone);

        View btnSearch = popView.findViewById(R.id.btn_search);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_search:
                        // Only the coupon name field is read. An empty name shows a toast and
                        // leaves the popup open; otherwise the popup closes and the filter screen
                        // opens with the name and the label 卡券名称 as its condition.
                        if (!TextUtils.isEmpty(etCouponName.getText().toString())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("intent_coupon_name", etCouponName.getText().toString());
                            bundle.putString("intent_filter_condition", "卡券名称");
                            if (filterPopWindow != null) {
                                filterPopWindow.dissmiss();
                            }
                            gotoActivityNotClose(CouponManageFilterActivity.class, bundle);
                        } else {
                            ToastUtil.show("请输入筛选条件");
                        }
                        break;
                }
            }
        });

        // Kept in a field so the search click above can dismiss it; each call builds a new popup
        // and replaces the reference.
        filterPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(popView)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        AnimatorUtil.closeFilterAnimator(ivArrow);
                    }
                })
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) //显示大小
                .create()
                .showAsDropDown(rlFilter);
    }

    private CustomPopWindow confirmPopWindow;

    /**
     * Builds a confirm popup for one coupon; couponId is captured by the click listener, so the
     * positive button deletes exactly the coupon whose row was tapped.
     */
    private void initConfirmPopView(String couponName, final int couponId) {
        View popView = LayoutInflater.from(this).inflate(R.layout.popup_dialog_two_btn, null);
        View.OnClickListener mClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_positive:
                        // Only the request is sent here; the row is removed later, in
                        // deleteCouponSuccess, once the server confirms.
                        deleteCouponWorker.deleteCoupon(couponId);
                        if (confirmPopWindow != null) {
                            confirmPopWindow.dissmiss();
                        }
                        break;
                    case R.id.btn_negative:
                    case R.id.btn_cancel:
                    // Tapping rl_layout dismisses without deleting, the same as the negative
                    // button.
                    case R.id.rl_layout:
                        if (confirmPopWindow != null) {
                            confirmPopWindow.dissmiss();
                        }
                        break;
                }
            }
        };

        TextView tvDialogTitle = (TextView) popView.findViewById(R.id.tv_dialog_title);
        tvDialogTitle.setText("确定删除卡券" + couponName + "？");
        popView.findViewById(R.id.btn_positive).setOnClickListener(mClickListener);
        popView.findViewById(R.id.btn_negative).setOnClickListener(mClickListener);
        popView.findViewById(R.id.rl_layout).setOnClickListener(mClickListener);
        // Sized to match the parent and placed at 0,0 over ll_container, so the popup covers the
        // screen.
        confirmPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(popView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) //显示大小
                .create()
                .showAtLocation(findViewById(R.id.ll_container), Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * 下拉刷新,上拉加载
     */
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Asks for the next page only while more data is expected; otherwise it tells the
            // layout there is nothing more, which ends the load-more gesture without a request.
            if (!isNoMoreData) {
                mCurrentPage += 1;
                sellerCouponWorker.getSellerCoupons(mCurrentPage, 10);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // The adapter is cleared before page 1 is requested, so the success callback's addAll
            // replaces the list instead of appending to it.
            mCurrentPage = 1;
            isNoMoreData = false;
            adapter.clear();
            sellerCouponWorker.getSellerCoupons(mCurrentPage, 10);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(MessageEvent messageEvent) {
        // Rows are matched by coupon id through getPosById, and ids not in the list are ignored.
        switch (messageEvent.getMessage()) {
            case "COUPON_DELETE_SUCCESS":
                // When this activity posted the delete itself, the row is already gone, so
                // getPosById returns -1 and nothing is removed twice.
                if (getPosById(messageEvent.getDataInt()) >= 0) {
                    adapter.remove(getPosById(messageEvent.getDataInt()));
                }
                break;
            case "COUPON_UPDATE_SUCCESS":
                // The updated coupon replaces the row with the same id in place, keeping its
                // position.
                SellerCouponsData sellerCouponsData = messageEvent.getSellerCouponsData();
                if (getPosById(sellerCouponsData.getId()) >= 0) {
                    adapter.set(getPosById(sellerCouponsData.getId()), sellerCouponsData);
                }
                break;
        }
    }

    /**
     * Linear search returning the index of the first item with a matching id, or -1 for an empty
     * list or no match; for ids [5, 8, 9], id 8 gives 1.
     */
    private int getPosById(int id) {
        List<SellerCouponsData> list = adapter.getData();
        if (list == null || list.size() <= 0) {
            return -1;
        }
        for (int i=0; i<list.size(); i++) {
            if (id == list.get(i).getId()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void getSellerCouponSuccess(SellerCouponsResult sellerCouponsResult) {
        // Both finish calls run because the same callback serves the first load, a refresh and a
        // load-more, and whichever gesture is active must be ended.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (sellerCouponsResult.getPage() != null && sellerCouponsResult.getPage().getList() != null) {

            // For example, a page of 4 items not flagged as last keeps load-more on; a page
            // flagged last or an empty page turns it off.
            if (sellerCouponsResult.getPage().isLastPage() || sellerCouponsResult.getPage().getList().size() <= 0) {
                isNoMoreData = true;
            }

            if (sellerCouponsResult.getPage().getList().size() <= 0) {
                // An empty page shows the blank panel only when nothing is loaded yet, so an empty
                // trailing page keeps the earlier rows visible.
                if (adapter.getData().size() <= 0) {
                    hideList();
                    tvBlankReason.setText("当前无卡券");
                }
            } else {
                showList();
                // Items are appended in server order after whatever the adapter already holds.
                adapter.addAll(sellerCouponsResult.getPage().getList());
            }
        }
    }

    @Override
    public void getSellerCouponFailed(String error) {
        // Passing false ends both gestures as failed.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        // The error text replaces the list only when no rows are loaded; with rows already
        // showing, they stay.
        if (adapter.getData().size() <= 0) {
            hideList();
            tvBlankReason.setText(error);
        }
        // Undoes the advance from onLoadMore: if page 3 fails, mCurrentPage returns to 2 so the
        // next load-more asks for 3 again; page 1 is never lowered.
        if (mCurrentPage > 1) {
            mCurrentPage -= 1;
        }
    }

    private void showList() {
        rvCoupon.setVisibility(View.VISIBLE);
        rlBlank.setVisibility(View.GONE);
    }

    private void hideList() {
        rvCoupon.setVisibility(View.GONE);
        rlBlank.setVisibility(View.VISIBLE);
    }

    @Override
    public void deleteCouponSuccess(DefaultResult result, int id) {
        ToastUtil.show("删除成功");
        if (getPosById(id) >= 0) {
            adapter.remove(getPosById(id));
            MessageEvent messageEvent = new MessageEvent("COUPON_DELETE_SUCCESS");
            messageEvent.setDataInt(id);
            EventBus.getDefault().post(messageEvent);
        }
    }

    @Override
    public void deleteCouponFailed(String error) {
        ToastUtil.show(error);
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
}
