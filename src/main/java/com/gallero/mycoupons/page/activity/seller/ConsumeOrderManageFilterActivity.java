/*
 * Shows a seller's consume orders that match four filter values passed in the intent, loading them
 * ten per page into a RecyclerView inside a SmartRefreshLayout. initData reads the filters, and
 * initComponent wires the adapter and refresh listener and then requests page 1 through
 * SellerConsumeOrderWorker. The worker answers through the IView callbacks below. mCurrentPage and
 * isNoMoreData are shared between the refresh listener, the click handler and those callbacks,
 * which append rows, switch to the blank view or roll the page counter back.
 */
package com.gallero.mycoupons.page.activity.seller;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.dto.seller.order.SellerConsumeOrdersData;
import com.gallero.mycoupons.dto.seller.order.SellerConsumeOrdersResult;
import com.gallero.mycoupons.function.seller.order.SellerConsumeOrderV2P;
import com.gallero.mycoupons.function.seller.order.SellerConsumeOrderWorker;
import com.gallero.mycoupons.util.LoginUtil;
import com.gallero.mycoupons.util.TextHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class ConsumeOrderManageFilterActivity extends MvpActivity implements View.OnClickListener, SellerConsumeOrderV2P.IView {

    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rv_order)
    RecyclerView rvOrder;
    @InjectView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.rl_blank)
    RelativeLayout rlBlank;
    @InjectView(R.id.tv_blank_reason)
    TextView tvBlankReason;
    @InjectView(R.id.tv_blank_tip)
    TextView tvBlankTip;

    private SellerConsumeOrderWorker orderWorker;
    /**
     * One-based page number of the last requested page. Load-more raises it before sending the
     * request, and the failure callback lowers it again.
     */
    private int mCurrentPage = 1;
    /**
     * Set once the server reports the last page or returns an empty list, so later load-more
     * gestures stop without a request. Refresh and retry clear it.
     */
    private boolean isNoMoreData = false;
    /**
     * These four start as empty strings, but initData replaces them with intent extras, which are
     * null when an extra is absent.
     */
    private String couponName = "";         //优惠券
    private String orderUserName = "";      //购买用户
    private String orderNumber = "";        //订单号
    private String couponType = "";        //优惠券类型

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            orderNumber = getIntent().getStringExtra("intent_order_no");
            orderUserName = getIntent().getStringExtra("intent_order_user_name");
            couponType = getIntent().getStringExtra("intent_coupon_type");
            couponName = getIntent().getStringExtra("intent_coupon_name");
        }
    }

    @Override
    protected void initComponent() {
        tvTitle.setText("订单筛选列表");
        // orderWorker is assigned inside the addPresenter call, so it already exists for the first
        // request below.
        addPresenter(orderWorker = new SellerConsumeOrderWorker(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvOrder.setLayoutManager(layoutManager);
        rvOrder.setAdapter(ordersAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        // First request: page 1 with ten rows, using the filter values that initData read from the
        // intent.
        orderWorker.getSellerOrderFilter(mCurrentPage, 10, couponName, orderUserName, orderNumber, couponType);
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnBack.setOnClickListener(this);
        ordersAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View mView, int position) {
                Bundle bundle = new Bundle();
                // Hands the tapped order to the detail screen as a serializable extra, taken from
                // the adapter at the clicked position.
                bundle.putSerializable("intent_seller_order_data", ordersAdapter.getItem(position));
                gotoActivityNotClose(SellerOrderDetailActivity.class,bundle);
            }

            @Override
            public void onItemLongClick(View mView, int position) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // Retries from page 1 without clearing the adapter. The blank view is only shown while
            // the adapter is empty, so there are no old rows to drop.
            case R.id.rl_blank:
                mCurrentPage = 1;
                isNoMoreData = false;
                orderWorker.getSellerOrderFilter(mCurrentPage, 10, couponName, orderUserName, orderNumber, couponType);
                break;
        }
    }

    @Override
    public void getSellerOrderSuccess(SellerConsumeOrdersResult result) {
        // Both animations are stopped because the same callback answers both the refresh request
        // and the load-more request.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // When the page or its list is missing, nothing beyond stopping the animations happens.
        if (result.getPage() != null && result.getPage().getList() != null) {
            if (result.getPage().isLastPage() || result.getPage().getList().size() <= 0) {
                isNoMoreData = true;
            }
            // An empty page shows the blank view only if nothing is loaded yet. For example, an
            // empty page 3 after twenty rows keeps those twenty rows visible.
            if (result.getPage().getList().size() <= 0) {
                if (ordersAdapter.getData().size() <= 0) {
                    hideList();
                    tvBlankReason.setText("无相关订单");
                }
            } else {
                showList();
                // Appends to the adapter. Pages accumulate until a refresh clears them.
                ordersAdapter.addAll(result.getPage().getList());
            }
        }
    }

    @Override
    public void getSellerOrderFailed(String tipContent) {
        // Passing false ends the animations as failed rather than successful.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        // The failure text replaces the list only when no rows are loaded. Otherwise the existing
        // rows stay visible.
        if (ordersAdapter.getData().size() <= 0) {
            hideList();
            tvBlankReason.setText(tipContent);
        }
        // Undoes the increment from load-more. For example, a failed move from 2 to 3 goes back to
        // 2, so the next load-more asks for page 3 again. The counter never drops below 1.
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
    }

    @Override
    public void tokenExpire() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        // Stops the animations first, then leaves session handling to LoginUtil.
        LoginUtil.tokenExpire(this);
    }

    /**
     * showList and hideList keep exactly one of the list and the blank view visible.
     */
    private void showList() {
        rvOrder.setVisibility(View.VISIBLE);
        rlBlank.setVisibility(View.GONE);
    }

    private void hideList() {
        rvOrder.setVisibility(View.GONE);
        rlBlank.setVisibility(View.VISIBLE);
    }

    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
            // Once isNoMoreData is set, the footer shows the no-more-data state instead of sending
            // another request.
            if (!isNoMoreData) {
                mCurrentPage++;
                orderWorker.getSellerOrderFilter(mCurrentPage, 10, couponName, orderUserName, orderNumber, couponType);
            } else {
                refreshlayout.finishLoadMoreWithNoMoreData();
            }
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshlayout) {
            mCurrentPage = 1;
            isNoMoreData = false;
            // Clears the adapter before requesting page 1, so the response rebuilds the list from
            // scratch instead of appending duplicates.
            ordersAdapter.clear();
            orderWorker.getSellerOrderFilter(mCurrentPage, 10, couponName, orderUserName, orderNumber, couponType);
        }
    };

    /**
     * Binds each order to a row of item_seller_consume_order. Each text field gets an explicit
     * empty string when its value is empty, because recycled rows would otherwise keep the
     * previous item's text.
     */
    private QuickAdapter<SellerConsumeOrdersData> ordersAdapter = new QuickAdapter<SellerConsumeOrdersData>(this, R.layout.item_seller_consume_order) {
        @Override
        protected void convert(BaseAdapterHelper helper, SellerConsumeOrdersData ordersData) {
            if (!TextUtils.isEmpty(ordersData.getOrderNumber())) {
                helper.getTextView(R.id.tv_order_no).setText(TextHelper.formatOrderNo(ordersData.getOrderNumber()));
            } else {
                helper.getTextView(R.id.tv_order_no).setText("");
            }
            if (!TextUtils.isEmpty(ordersData.getUserName())) {
                helper.getTextView(R.id.tv_user_name).setText(ordersData.getUserName());
            } else {
                helper.getTextView(R.id.tv_user_name).setText("");
            }
            if (!TextUtils.isEmpty(ordersData.getPhone())) {
                helper.getTextView(R.id.tv_user_phone).setText(TextHelper.formatPhone(ordersData.getPhone()));
            } else {
                helper.getTextView(R.id.tv_user_phone).setText("");
            }
            if (!TextUtils.isEmpty(ordersData.getCardName())) {
                helper.getTextView(R.id.tv_goods_name).setText(ordersData.getCardName());
            } else {
                helper.getTextView(R.id.tv_goods_name).setText("");
            }
        }
    };

    @Override
    protected int layoutId() {
        // Layout that supplies every view id bound by the injector.
        return R.layout.activity_order_filter_manage;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
