/*
 * Shows a seller's orders as a paged list, filtered by order number, user name, coupon type and
 * coupon name taken from the launching intent. initData reads those filters, and initComponent
 * creates the SellerOrderWorker presenter, attaches the adapter and refresh listener, and asks for
 * page 1. The worker answers through getSellerOrderSuccess, getSellerOrderFailed or tokenExpire.
 * Each request asks for 10 rows, and mCurrentPage and isNoMoreData are shared between the
 * listener, onClick and those callbacks. Rows are appended to ordersAdapter, a blank view replaces
 * the list while nothing is loaded, and tapping a row opens SellerAllOrderDetailActivity.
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
import com.gallero.mycoupons.dto.seller.order.SellerAllOrdersData;
import com.gallero.mycoupons.dto.seller.order.SellerAllOrdersResult;
import com.gallero.mycoupons.function.seller.order.SellerOrderV2P;
import com.gallero.mycoupons.function.seller.order.SellerOrderWorker;
import com.gallero.mycoupons.util.ArithUtils;
import com.gallero.mycoupons.util.LoginUtil;
import com.gallero.mycoupons.util.TextHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * <p>商家所有订单筛选列表界面</p> <br>
 */
public class AllOrderManageFilterActivity extends MvpActivity implements View.OnClickListener, SellerOrderV2P.IView {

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
    /**
     * Created and registered in initComponent. Every later request goes through this reference.
     */
    private SellerOrderWorker orderWorker;
    /**
     * The 1-based number of the page most recently requested. Load-more raises it before asking,
     * and a failure lowers it again. For example, if page 3 fails the value drops back to 2, so
     * the next load-more asks for page 3 again.
     */
    private int mCurrentPage = 1;
    /**
     * Set once the server reports the last page or sends an empty list. After that, load-more
     * stops sending requests until a refresh clears it.
     */
    private boolean isNoMoreData = false;
    /**
     * These four filter values are passed unchanged to every getSellerOrderFilter call. initData
     * replaces them with the intent extras.
     */
    private String couponName = "";
    private String orderUserName = "";
    private String orderNumber = "";
    private String couponType = "";
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // With no more data, no request is sent. The footer is closed straight away in its
            // no-more-data state.
            if (!isNoMoreData) {
                mCurrentPage++;
                orderWorker.getSellerOrderFilter(mCurrentPage, 10,couponName,orderUserName,orderNumber,couponType);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            mCurrentPage = 1;
            isNoMoreData = false;
            // The old rows are cleared before page 1 is requested, because the success callback
            // only appends. Without this, a refresh would duplicate every row.
            ordersAdapter.clear();
            orderWorker.getSellerOrderFilter(mCurrentPage, 10,couponName,orderUserName,orderNumber,couponType);
        }
    };
    private QuickAdapter<SellerAllOrdersData> ordersAdapter = new QuickAdapter<SellerAllOrdersData>(AllOrderManageFilterActivity.this, R.layout.item_seller_order) {
        // Each row is bound from one SellerAllOrdersData. Views are explicitly cleared because row
        // views are reused and would otherwise show another order's text.
        @Override
        protected void convert(BaseAdapterHelper helper, SellerAllOrdersData item) {
            // Each text is set only when the value is non-empty. Otherwise the view is
            // cleared.
            if (!TextUtils.isEmpty(item.getOrderNumber())) {
                helper.getTextView(R.id.tv_order_no).setText(TextHelper.formatOrderNo(item.getOrderNumber()));
            } else {
                helper.getTextView(R.id.tv_order_no).setText("");
            }

            if (!TextUtils.isEmpty(item.getUserName())) {
                helper.getTextView(R.id.tv_user_name).setText(item.getUserName());
            } else {
                helper.getTextView(R.id.tv_user_name).setText("");
            }

            if (!TextUtils.isEmpty(item.getPhone())) {
                helper.getTextView(R.id.tv_user_phone).setText(item.getPhone());
            } else {
                helper.getTextView(R.id.tv_user_phone).setText("");
            }
            // The money value goes through ArithUtils.saveTwoDecimals, and concatenating it onto
            // "" turns the result into text.
            helper.setText(R.id.tv_order_money,""+ArithUtils.saveTwoDecimals(item.getMoney()));
        }
    };

    @Override
    protected void initData() {
        super.initData();
        if(getIntent()!=null){
            // getStringExtra returns null for an absent key, so a missing extra replaces the
            // empty-string default with null.
            orderNumber = getIntent().getStringExtra("intent_order_no");
            orderUserName = getIntent().getStringExtra("intent_order_user_name");
            couponType = getIntent().getStringExtra("intent_coupon_type");
            couponName = getIntent().getStringExtra("intent_coupon_name");
        }
    }

    @Override
    protected void initComponent() {
        tvTitle.setText("订单筛选列表");
        addPresenter(orderWorker = new SellerOrderWorker(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvOrder.setLayoutManager(linearLayoutManager);
        rvOrder.setAdapter(ordersAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        // This is the first load: page 1 with 10 rows, using the filters read in initData.
        orderWorker.getSellerOrderFilter(mCurrentPage, 10,couponName,orderUserName,orderNumber,couponType);
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnBack.setOnClickListener(this);
        ordersAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped order is passed as a serializable extra, so the detail screen gets it
                // without another request.
                SellerAllOrdersData item = ordersAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_seller_all_order_data", item);
                gotoActivityNotClose(SellerAllOrderDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.btn_back:
                this.finish();
                break;
            case R.id.rl_blank:
                // Restarts paging from page 1 but does not clear ordersAdapter, so any rows
                // already shown stay in place and the results are appended after them.
                mCurrentPage = 1;
                isNoMoreData = false;
                orderWorker.getSellerOrderFilter(mCurrentPage, 10,couponName,orderUserName,orderNumber,couponType);
                break;
            default:
                break;
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_order_filter_manage;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getSellerOrderSuccess(SellerAllOrdersResult result) {
        // Both indicators are stopped because this callback answers the initial load, a refresh
        // and a load-more alike.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // A null page or list returns here, leaving the paging state and the visible views
        // unchanged.
        if(result.getPage()==null){
            return;
        }

        if(result.getPage().getList()==null){
            return;
        }

        // For example, a last page with 5 rows sets the flag and still appends those rows. The
        // next load-more then only shows the no-more-data footer.
        if (result.getPage().isLastPage() || result.getPage().getList().size() <= 0) {
            isNoMoreData = true;
        }
        if (result.getPage().getList().size() <= 0) {
            // An empty page shows the blank view only when nothing is listed yet. Otherwise the
            // earlier pages stay visible.
            if (ordersAdapter.getData().size() <= 0) {
                hideList();
                tvBlankReason.setText("无相关订单");
            }

        } else {
            showList();
            ordersAdapter.addAll(result.getPage().getList());
        }
    }

    @Override
    public void getSellerOrderFailed(String message) {
        // Passing false closes both indicators in their failed state.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        // The error message replaces the list only when no rows are loaded. Otherwise the rows
        // already shown are kept.
        if (ordersAdapter.getData().size() <= 0) {
            hideList();
            tvBlankReason.setText(message);
        }
        // Undoes the increment made by onLoadMore, so a retry asks for the same page. Page 1 is
        // never lowered.
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
    }

    @Override
    public void tokenExpire() {
        // The indicators are stopped first, and then the expired session is handed to LoginUtil.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        LoginUtil.tokenExpire(this);
    }

    /**
     * showList and hideList always switch the two views together, so exactly one of the list and
     * the blank view is visible.
     */
    private void showList() {
        rvOrder.setVisibility(View.VISIBLE);
        rlBlank.setVisibility(View.GONE);
    }

    private void hideList() {
        rvOrder.setVisibility(View.GONE);
        rlBlank.setVisibility(View.VISIBLE);
    }
}
