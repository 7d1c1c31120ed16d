/*
 * Shows a paged list of cash withdrawal records for a time range that arrives in the launching
 * Intent. initData creates the CashListWorker presenter and reads the range, and initComponent
 * relies on that worker when it requests page 1 with a page size of 10. The presenter's callbacks
 * append each page to the QuickAdapter and switch between the list and a blank panel. The refresh
 * and load-more listener moves mCurrentPage and isNoMoreData forward, or resets them. Tapping a
 * row opens FundWithdrawDetailActivity with that row's record.
 */
package com.gallero.mycoupons.page.activity.seller;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.dto.seller.bill.CashData;
import com.gallero.mycoupons.dto.seller.bill.CashResult;
import com.gallero.mycoupons.function.seller.fund.CashListV2P;
import com.gallero.mycoupons.function.seller.fund.CashListWorker;
import com.gallero.mycoupons.util.ArithUtils;
import com.gallero.mycoupons.util.LoginUtil;
import com.gallero.mycoupons.util.TextHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;

public class FundWithdrawFilterActivity extends MvpActivity implements View.OnClickListener, CashListV2P.IView {

    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.iv_arrow)
    ImageView ivArrow;
    @InjectView(R.id.rl_filter)
    RelativeLayout rlFilter;
    @InjectView(R.id.tv_title)
    TextView tvTitle;

    @InjectView(R.id.rv_withdraw_history)
    RecyclerView rvWithdrawHistory;
    @InjectView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.rl_blank)
    RelativeLayout rlBlank;
    @InjectView(R.id.tv_blank_reason)
    TextView tvBlankReason;
    @InjectView(R.id.tv_blank_tip)
    TextView tvBlankTip;


    private CashListWorker cashListWorker;
    /**
     * Default to empty, but getStringExtra returns null when an extra is absent, so these can be
     * null when passed to the worker.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * One-based number of the page last requested. The failure callback steps it back, so the next
     * load-more asks for the failed page again.
     */
    private int mCurrentPage = 1;
    /**
     * Set when the server reports the last page or an empty one. Only onRefresh clears it.
     */
    private boolean isNoMoreData = false;

    @Override
    protected int layoutId() {
        return R.layout.activity_withdraw_history_filter;
    }

    @Override
    protected void initData() {
        super.initData();
        cashListWorker = new CashListWorker();
        addPresenter(cashListWorker);

        if (getIntent() != null){
            startTime = getIntent().getStringExtra("intent_start_time");
            endTime = getIntent().getStringExtra("intent_end_time");
        }
    }

    @Override
    protected void initComponent() {
        super.initComponent();

        rlFilter.setVisibility(View.GONE);
        rlFilter.setClickable(false);
        tvTitle.setText("资金提现列表查询");

        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        rvWithdrawHistory.setLayoutManager(new LinearLayoutManager(this));
        rvWithdrawHistory.setAdapter(adapter);


        // The page size of 10 must match the size used by both listener callbacks.
        cashListWorker.getCashListFilter(mCurrentPage, 10, startTime, endTime);

    }

    @Override
    protected void initListener() {
        super.initListener();

        btnBack.setOnClickListener(this);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Bundle bundle = new Bundle();
                // position indexes the adapter's data, which holds CashData records, and the
                // record is passed to the detail screen as a Serializable.
                bundle.putSerializable("intent_seller_withdraw_history_data", (Serializable) adapter.getData().get(position));
                gotoActivityNotClose(FundWithdrawDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back){
            finish();
        }
    }

    //-->------------------------------------------------presenter事件--------------------------------------------------

    @Override
    public void getCashListSuccess(CashResult result) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // A null page or list leaves the screen untouched, apart from the refresh indicators
        // stopped above.
        if (result.getPage() != null && result.getPage().getList() != null){
            // A full page of 10 flagged as the last page also stops further loads, so another
            // load-more does not request an empty page.
            if (result.getPage().isLastPage() || result.getPage().getList().size() <= 0){
                isNoMoreData = true;
            }
            if (result.getPage().getList().size() <= 0){
                // An empty later page keeps the rows already shown. The blank panel appears only
                // when nothing has been loaded at all.
                if (adapter.getData().size() <= 0){
                    hideList();
                    tvBlankReason.setText("当前无提现记录");
                }
            }else {
                showList();
                // Appends rather than replaces. onRefresh clears the adapter before it requests
                // page 1.
                adapter.addAll(result.getPage().getList());
            }
        }
    }

    @Override
    public void getCashListFailed(String errorMsg) {
        // Passing false ends the indicators in their failed state.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        // An error replaces the list only when there are no rows to show. Otherwise existing rows
        // stay and the message is dropped.
        if (adapter.getData().size() <= 0){
            hideList();
            tvBlankReason.setText(errorMsg);
        }
        // For example, if page 3 fails, mCurrentPage goes back to 2 and the next load-more
        // requests 3 again. Page 1 never drops below 1.
        if (mCurrentPage > 1){
            mCurrentPage -= 1;
        }
    }

    @Override
    public void tokenExpire() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        LoginUtil.tokenExpire(this);
    }


    private void showList(){
        rvWithdrawHistory.setVisibility(View.VISIBLE);
        rlBlank.setVisibility(View.GONE);
    }

    private void hideList(){
        rvWithdrawHistory.setVisibility(View.GONE);
        rlBlank.setVisibility(View.VISIBLE);
    }

    //<-----------------------------------------------------------adapter基础方法------------------------------------------------
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            if (!isNoMoreData){
                mCurrentPage += 1;
                cashListWorker.getCashListFilter(mCurrentPage, 10, startTime, endTime);
            }else {
                // Tells the layout that no more data remains, so the load-more footer stops
                // offering further loads.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Starts again from page 1 with empty data, so later pages are appended to a fresh
            // list.
            mCurrentPage = 1;
            isNoMoreData = false;
            adapter.clear();

            cashListWorker.getCashListFilter(mCurrentPage, 10, startTime, endTime);
        }
    };

    /**
     * Created as a field initializer, so it already exists when initComponent and initListener use
     * it.
     */
    private QuickAdapter<CashData> adapter = new QuickAdapter<CashData>(this, R.layout.item_withdraw) {
        @Override
        protected void convert(BaseAdapterHelper helper, CashData item) {
            // Appending "" turns the id into its string form.
            helper.setText(R.id.tv_no, item.getId() + "");
            if (!TextUtils.isEmpty(item.getCreateTime())){
                // Keeps only the text before the first space of the creation time. A value with no
                // space is shown whole.
                helper.setText(R.id.tv_time, item.getCreateTime().split(" ")[0] + "");
            }else {
                helper.setText(R.id.tv_time, "");
            }
            if (!TextUtils.isEmpty(item.getPhone())){
                helper.setText(R.id.tv_phone, item.getPhone());
            }else {
                helper.setText(R.id.tv_phone, "");
            }
            if (!TextUtils.isEmpty(item.getBank())){
                helper.setText(R.id.tv_bank, TextHelper.formatBank(item.getBank()));
            }else {
                helper.setText(R.id.tv_bank, "");
            }
            helper.setText(R.id.tv_money, ArithUtils.saveTwoDecimals(item.getMoney()) + "");
        }
    };
}
