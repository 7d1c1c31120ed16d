/*
 * Lists fund bill records that match the criteria FundBillActivity passes in, ten per page, with
 * pull-to-refresh and load-more. initData reads the four criteria from the intent, and
 * initComponent wires the list and sends the first filtered request. Every later request from the
 * refresh listener repeats the same criteria with a different page. The IView callbacks append
 * rows, show the blank view, or step the page back, as in the unfiltered list, and tapping a row
 * opens the bill detail.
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
import com.gallero.mycoupons.dto.seller.bill.BillData;
import com.gallero.mycoupons.dto.seller.bill.BillResult;
import com.gallero.mycoupons.function.seller.fund.BillV2P;
import com.gallero.mycoupons.function.seller.fund.BillWorker;
import com.gallero.mycoupons.util.ArithUtils;
import com.gallero.mycoupons.util.LoginUtil;
import com.gallero.mycoupons.util.TextHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class FundBillFilterActivity extends MvpActivity implements View.OnClickListener, BillV2P.IView {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.rv_fund_bill)
    RecyclerView rvFundBill;
    @InjectView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.rl_blank)
    RelativeLayout rlBlank;
    @InjectView(R.id.tv_blank_reason)
    TextView tvBlankReason;
    @InjectView(R.id.tv_blank_tip)
    TextView tvBlankTip;

    private BillWorker billWorker;
    /**
     * 1-based page of the last request. Load-more raises it, refresh resets it, and getBillsFailed
     * lowers it again above page 1.
     */
    private int mCurrentPage = 1;

    /**
     * Set when a response is the last page or empty; it blocks further load-more requests until a
     * refresh.
     */
    private boolean isNoMoreData = false;

    /**
     * The four criteria start empty, but initData overwrites them with whatever the intent holds.
     */
    private String orderNo = "";
    private String couponName = "";
    private String startTime = "";
    private String endTime = "";

    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
            if (!isNoMoreData) {
                mCurrentPage++;
                // The criteria stay the same and only the page changes: after page 1, a pull asks
                // for page 2 with size 10.
                billWorker.getBillsFilter(mCurrentPage, 10, startTime, endTime, couponName, orderNo);
            } else {
                refreshlayout.finishLoadMoreWithNoMoreData();
            }
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshlayout) {
            mCurrentPage = 1;
            isNoMoreData = false;
            // Cleared first so the refreshed page 1 is not appended after the old rows.
            adapter.clear();
            billWorker.getBillsFilter(mCurrentPage, 10, startTime, endTime, couponName, orderNo);
        }
    };

    /**
     * recyclerview adapter
     */
    private QuickAdapter<BillData> adapter = new QuickAdapter<BillData>(this, R.layout.item_fund_bill) {

        @Override
        protected void convert(BaseAdapterHelper helper, BillData data) {
            // NO.
            helper.setText(R.id.tv_no, data.getId() + "");

            // 账单号
            if (!TextUtils.isEmpty(data.getOrderNumber())) {
                // The order number is formatted only when present; otherwise it is set to empty so
                // a reused row does not keep an earlier number.
                helper.setText(R.id.tv_number, TextHelper.formatOrderNo(data.getOrderNumber()));
            } else {
                helper.setText(R.id.tv_number, "");
            }

            // 金额
            helper.setText(R.id.tv_order_price, ArithUtils.saveTwoDecimals(data.getAmount()) + "");
        }
    };

    @Override
    protected int layoutId() {
        return R.layout.activity_fund_bill_filter;
    }

    @Override
    protected void initData() {
        super.initData();

        addPresenter(billWorker = new BillWorker(this));

        if (getIntent() != null) {
            // getStringExtra returns null for an absent key. FundBillActivity puts only the
            // criteria that were filled, so unused criteria become null here and reach
            // getBillsFilter as null.
            orderNo = getIntent().getStringExtra("intent_order_no");
            couponName = getIntent().getStringExtra("intent_coupon_name");
            startTime = getIntent().getStringExtra("intent_start_time");
            endTime = getIntent().getStringExtra("intent_end_time");
        }
    }

    @Override
    protected void initComponent() {
        super.initComponent();

        tvTitle.setText("资金流水筛选结果");

        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);

        rvFundBill.setLayoutManager(new LinearLayoutManager(this));
        rvFundBill.setAdapter(adapter);

        // Relies on initData having already set billWorker and the criteria; the unfiltered screen
        // sends its first request from initData instead.
        billWorker.getBillsFilter(mCurrentPage, 10, startTime, endTime, couponName, orderNo);
    }

    @Override
    protected void initListener() {
        super.initListener();

        btnBack.setOnClickListener(this);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Bundle bundle = new Bundle();
                // Opens the tapped row's order in the detail screen, using the same extra key as
                // the unfiltered list.
                bundle.putSerializable("intent_seller_bill_order_data", adapter.getData().get(position).getOrder());
                gotoActivityNotClose(SellerBillDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;

        }
    }

    @Override
    public void getBillsSuccess(BillResult result) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        if(result.getPage() != null && result.getPage().getList() != null){
            // The last page or an empty response ends paging. An empty response shows the blank
            // view only when no rows are listed.
            if (result.getPage().isLastPage() || result.getPage().getList().size() <= 0) {
                isNoMoreData = true;
            }

            if (result.getPage().getList().size() <= 0) {
                if (adapter.getData().size() <= 0) {
                    hideList();
                    tvBlankReason.setText("当前无账单");
                }
            } else {
                showList();
                adapter.addAll(result.getPage().getList());
            }
        }
    }

    @Override
    public void getBillsFailed(String err) {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        // The error replaces the list only when it has no rows. The page counter then steps back,
        // except at page 1, so a failed load-more asks for the same page again.
        if (adapter.getData().size() <= 0) {
            hideList();
            tvBlankReason.setText(err);
        }
        // 发生错误时回退页码
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
    }

    @Override
    public void tokenExpire() {
        // Marks both indicators as failed, then hands the expired token over to LoginUtil.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        // token过期,重新登录
        LoginUtil.tokenExpire(this);
    }

    private void showList() {
        rvFundBill.setVisibility(View.VISIBLE);
        rlBlank.setVisibility(View.GONE);
    }

    private void hideList() {
        rvFundBill.setVisibility(View.GONE);
        rlBlank.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
