/*
 * Lists the seller's operation log in pages of ten with pull-to-refresh and load-more, and opens
 * ActionDetailActivity for a tapped row. Requests go through LogWorker, and results come back
 * through the LogV2P.IView callbacks getLogsSuccess, getLogsFailed and tokenExpire. The refresh
 * listener, the click handler and those callbacks share mCurrentPage and isNoMoreData. A load-more
 * advances the page before asking, a failure steps it back, and a refresh resets both and empties
 * the adapter. Results are appended to the adapter, and the blank panel replaces the list only
 * while the adapter holds nothing.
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
import com.gallero.mycoupons.dto.seller.log.LogData;
import com.gallero.mycoupons.dto.seller.log.LogResult;
import com.gallero.mycoupons.function.seller.log.LogV2P;
import com.gallero.mycoupons.function.seller.log.LogWorker;
import com.gallero.mycoupons.util.LoginUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;

public class ActionLogActivity extends MvpActivity implements View.OnClickListener, LogV2P.IView {

    private LogWorker logWorker;

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.rv_action_log)
    RecyclerView rvActionLog;
    @InjectView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @InjectView(R.id.rl_blank)
    RelativeLayout rlBlank;
    @InjectView(R.id.tv_blank_reason)
    TextView tvBlankReason;
    @InjectView(R.id.tv_blank_tip)
    TextView tvBlankTip;

    /**
     * One-based number of the last page requested; load-more raises it before sending the request.
     */
    private int mCurrentPage = 1;
    /**
     * Set once a response marks the last page or comes back empty. Load-more then stops asking and
     * shows the no-more-data footer instead.
     */
    private boolean isNoMoreData = false;

    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            if (!isNoMoreData) {
                mCurrentPage++;
                logWorker.getLogs(mCurrentPage, 10);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            mCurrentPage = 1;
            isNoMoreData = false;
            // Clearing before the request keeps the reloaded page 1 from being appended after the
            // old rows.
            adapter.clear();
            logWorker.getLogs(mCurrentPage, 10);
        }
    };

    private QuickAdapter<LogData> adapter = new QuickAdapter<LogData>(this, R.layout.item_log) {
        @Override
        protected void convert(BaseAdapterHelper helper, final LogData data) {

            // Each field is either set or blanked because the RecyclerView reuses row views, so a
            // skipped setText would leave text from an earlier entry.
            if (!TextUtils.isEmpty(data.getSellerUserName())) {
                helper.getTextView(R.id.tv_operator).setText(data.getSellerUserName());
            } else {
                helper.getTextView(R.id.tv_operator).setText("");
            }
            if (!TextUtils.isEmpty(data.getIp())) {
                helper.getTextView(R.id.tv_ip_location).setText(data.getIp());
            } else {
                helper.getTextView(R.id.tv_ip_location).setText("");
            }
            if (!TextUtils.isEmpty(data.getCreateTime())) {
                // Only the text before the first space is shown, so "X Y" shows "X"; a value with
                // no space shows in full.
                helper.getTextView(R.id.tv_action_date).setText("" + data.getCreateTime().split(" ")[0]);
            } else {
                helper.getTextView(R.id.tv_action_date).setText("");
            }

            helper.getTextView(R.id.tv_no).setText("" + data.getId());

        }
    };

    @Override
    protected void initData() {
        super.initData();

        // The worker is kept in a field because the listeners and the initial load call it
        // directly.
        addPresenter(logWorker = new LogWorker());

        rvActionLog.setLayoutManager(new LinearLayoutManager(this));
        rvActionLog.setAdapter(adapter);
    }

    @Override
    protected void initComponent() {
        super.initComponent();

        tvTitle.setText("操作日志");

        rvActionLog.setLayoutManager(new LinearLayoutManager(this));
        rvActionLog.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);

        // First load: page 1 with ten entries, the same request the refresh path sends.
        logWorker.getLogs(mCurrentPage, 10);
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnBack.setOnClickListener(this);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The row's LogData is sent under the key ActionDetailActivity reads; the cast
                // requires the entry to be Serializable.
                bundle.putSerializable("intent_seller_log_data", (Serializable) adapter.getData().get(position));
                gotoActivityNotClose(ActionDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.rl_blank) {
            // Retries from page 1 without clearing the adapter; the blank panel is only shown
            // while the adapter is empty.
            mCurrentPage=1;
            isNoMoreData=false;
            logWorker.getLogs(mCurrentPage,10);
        }
    }

    private void showList() {
        rvActionLog.setVisibility(View.VISIBLE);
        rlBlank.setVisibility(View.GONE);
    }

    private void hideList() {
        rvActionLog.setVisibility(View.GONE);
        rlBlank.setVisibility(View.VISIBLE);
    }

    @Override
    public void getLogsSuccess(LogResult logResult) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        // A response without a page or list changes nothing else, so the page number and the flag
        // stay as they were.
        if (logResult.getPage() == null
                || logResult.getPage().getList() == null) {
            return;
        }

        if (logResult.getPage().isLastPage()
                || logResult.getPage().getList().size() <= 0) {
            isNoMoreData = true;
        }

        // An empty page switches to the blank panel only when nothing is listed yet, such as a
        // refresh that returns no rows. An empty later page leaves the existing rows in place.
        if (logResult.getPage().getList().size() <= 0) {
            //如果是空白界面
            if (0 >= adapter.getData().size()) {
                hideList();
                tvBlankReason.setText("当前无操作日志");
            }
        } else {
            showList();
            adapter.addAll(logResult.getPage().getList());
        }
    }

    @Override
    public void getLogsFailed(String s) {
        // Passing false reports the refresh or load as failed.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);

        //如果是空白界面
        if (0 >= adapter.getData().size()) {
            hideList();
            tvBlankReason.setText(s);
        }

        // Undoes the increment made by load-more. If page 3 fails, the counter goes back to 2 and
        // the next load-more asks for 3 again; page 1 stays 1.
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
    }

    @Override
    public void tokenExpire() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        // Both indicators are stopped first so they do not keep spinning while LoginUtil handles
        // the expired session.
        LoginUtil.tokenExpire(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_action_log;
    }
}
