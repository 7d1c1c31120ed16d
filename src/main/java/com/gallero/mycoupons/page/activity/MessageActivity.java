/*
 * Shows a paged list of messages with pull-to-refresh and load-more, and marks a message as read
 * when it is tapped. initComponent wires the list and asks InfoWorker for page 1 with a page size
 * of 10. Results come back through getInfosSuccess or getInfosFailed, which stop the refresh
 * animation, append rows to the adapter and switch between the list and the blank panel.
 * mCurrentPage and isNoMoreData are shared by the refresh listener, the click handler and these
 * callbacks. A failed page is stepped back so the next load-more asks for the same page again.
 */
package com.gallero.mycoupons.page.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.dto.info.InfoData;
import com.gallero.mycoupons.dto.info.InfoResult;
import com.gallero.mycoupons.function.info.InfoUpdateV2P;
import com.gallero.mycoupons.function.info.InfoUpdateWorker;
import com.gallero.mycoupons.function.info.InfoV2P;
import com.gallero.mycoupons.function.info.InfoWorker;
import com.gallero.mycoupons.util.LoginUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * describe $消息Activity
 */

public class MessageActivity extends MvpActivity implements View.OnClickListener, InfoUpdateV2P.IView,
        InfoV2P.IView{
    @InjectView(R.id.tv_title) TextView tvTitle;
    @InjectView(R.id.btn_back) Button btnBack;
    @InjectView(R.id.refresh_layout) SmartRefreshLayout refreshLayout;
    @InjectView(R.id.rv_message) RecyclerView rvMessage;
    @InjectView(R.id.rl_blank) RelativeLayout rlBlank;
    @InjectView(R.id.tv_blank_reason) TextView tvBlankReason;
    @InjectView(R.id.tv_blank_tip) TextView tvBlankTip;
    /**
     * presenter
     */
    private InfoUpdateWorker infoUpdateWorker;
    /**
     * Fetches message pages for initComponent, the refresh listener and the blank-panel click, so
     * it must be set before any of them runs.
     */
    private InfoWorker infoWorker;
    /**
     * data 加载状态
     */
    private boolean isNoMoreData = false;
    /**
     * data 当前页码
     */
    private int mCurrentPage = 1;
    /**
     * refresh Listener
     */
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        // Moves the page forward before the request, for example from 1 to 2; getInfosFailed steps
        // it back if that request fails. Once a last or empty page has been seen, no request is
        // sent and the footer shows the no-more-data state.
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            if (!isNoMoreData) {
                mCurrentPage++;
                infoWorker.getInfos(mCurrentPage, 10);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        // Starts again from page 1. The flag and the adapter are cleared first so the page-1 rows
        // replace the old ones instead of being added after them.
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            isNoMoreData = false;
            mCurrentPage = 1;
            adapter.clear();
            infoWorker.getInfos(mCurrentPage, 10);
        }
    };
    /**
     * adapter
     */
    private QuickAdapter<InfoData> adapter = new QuickAdapter<InfoData>(MessageActivity.this, R.layout.item_message) {
        // Fills one row from an InfoData. Each text view gets an empty string when its source
        // value is null or empty, so a reused row never keeps text from an earlier item.
        @Override
        protected void convert(BaseAdapterHelper helper, InfoData item) {
            if (!TextUtils.isEmpty(item.getContent())){
                helper.setText(R.id.tv_title, item.getContent());
            } else {
                helper.setText(R.id.tv_title, "");
            }
            if (!TextUtils.isEmpty(item.getContent())){
                helper.setText(R.id.tv_content, item.getContent());
            } else {
                helper.setText(R.id.tv_content, "");
            }
            if (!TextUtils.isEmpty(item.getCreateTime())){
                helper.setText(R.id.tv_data, "" + item.getCreateTime());
            } else {
                helper.setText(R.id.tv_data, "");
            }
        }
    };

    /**
     * Registers both presenters with the base activity. initComponent already calls infoWorker, so
     * it depends on this having run first.
     */
    @Override
    protected void initData() {
        super.initData();
        addPresenter(infoWorker = new InfoWorker(this));
        addPresenter(infoUpdateWorker = new InfoUpdateWorker(this));
    }

    /**
     * Sets the title, the back button, item clicks and the list, and then sends the first request
     * for page 1 with 10 items.
     */
    @Override
    protected void initComponent() {
        super.initComponent();
        tvTitle.setText("消息");
        btnBack.setOnClickListener(this);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only items with a positive id are sent to be marked read. The row is not changed
                // afterwards, because updateInfoSuccess only logs.
                if (adapter.getData().get(position).getId() > 0) {
                    //更新已读
                    infoUpdateWorker.updateInfo(adapter.getData().get(position).getId());
                }
            }
            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        rvMessage.setAdapter(adapter);
        rvMessage.setNestedScrollingEnabled(false);
        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        //获取信息列表
        infoWorker.getInfos(mCurrentPage, 10);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_message;
    }

    /**
     * The rl_blank case refetches page 1 like onRefresh but does not clear the adapter. The blank
     * panel is only made visible while the adapter is empty, so there is nothing to clear.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_blank:
                mCurrentPage = 1;
                isNoMoreData = false;
                infoWorker.getInfos(mCurrentPage, 10);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void updateInfoSuccess(DefaultResult result) {
        Log.i("TAG_MESSAGE", "Message is read success");
    }

    @Override
    public void updateInfoFailed(String message) {
    }

    /**
     * Stops both the load-more and the refresh animation first, whichever one started the request,
     * so they stop even when the result has no page or no list.
     */
    @Override
    public void getInfosSuccess(InfoResult result) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (result.getPage() == null) {
            return;
        }
        if (result.getPage().getList() == null) {
            return;
        }
        // A last page or an empty page ends paging. For example, a last page 3 with 4 items sets
        // the flag, and the next pull-up shows no more data instead of asking for page 4.
        if (result.getPage().isLastPage() || result.getPage().getList().size()  <= 0) {
            isNoMoreData = true;
        }
        // Rows are appended, not replaced; onRefresh clears the adapter beforehand so that page 1
        // is not listed twice.
        if (result.getPage().getList().size() > 0) {
            showInfoList();
            adapter.addAll(result.getPage().getList());
        } else {
            // An empty page after earlier pages keeps the list on screen. The blank panel appears
            // only when no row has loaded at all.
            if (adapter.getData().size() > 0) {
                showInfoList();
            } else {
                //无数据页面
                hideInfoList();
                tvBlankReason.setText("当前无消息");
            }
        }
    }

    /**
     * Stops both animations with a failure result. The message goes to the blank panel only if
     * nothing is listed yet. A failed request for page 3 leaves mCurrentPage at 2, so the next
     * load-more asks for page 3 again; page 1 is never lowered.
     */
    @Override
    public void getInfosFailed(String message) {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        if (adapter.getData().size() <= 0) {
            hideInfoList();
            tvBlankReason.setText(message);
        }
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
    }

    /**
     * Stops both animations as failed, then hands over to LoginUtil.tokenExpire for this activity.
     */
    @Override
    public void tokenExpire() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        //登录
        LoginUtil.tokenExpire(MessageActivity.this);
    }

    /**
     * This helper and hideInfoList always set the list and the blank panel to opposite
     * visibilities.
     */
    private void showInfoList() {
        rvMessage.setVisibility(View.VISIBLE);
        rlBlank.setVisibility(View.GONE);
    }

    private void hideInfoList() {
        rvMessage.setVisibility(View.GONE);
        rlBlank.setVisibility(View.VISIBLE);
    }

}
