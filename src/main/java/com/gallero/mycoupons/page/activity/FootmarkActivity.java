/*
 * Shows coupon browsing records as a paged, refreshable list and lets the user delete one record,
 * or clear all of them, after a confirmation popup. BrowseRecordWorker fetches pages of ten into
 * FootmarkCouponsAdapter, and mCurrentPage and isNoMoreData drive load-more across the refresh
 * listener and the fetch callbacks. A long press or the clear button builds a popup whose confirm
 * button calls DeleteBrowseRecordWorker. Its success callbacks then either remove the matching row
 * by id or clear the adapter, and switch to the blank panel once nothing is left. Tapping a row
 * opens the coupon detail screen for that record's card.
 */
package com.gallero.mycoupons.page.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.ToastUtil;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.adapter.FootmarkCouponsAdapter;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.dto.coupon.FootmarkCouponData;
import com.gallero.mycoupons.dto.coupon.FootmarkCouponsResult;
import com.gallero.mycoupons.function.coupon.BrowseRecordV2P;
import com.gallero.mycoupons.function.coupon.BrowseRecordWorker;
import com.gallero.mycoupons.function.coupon.DeleteBrowseRecordV2P;
import com.gallero.mycoupons.function.coupon.DeleteBrowseRecordWorker;
import com.gallero.mycoupons.util.LoginUtil;
import com.gallero.mycoupons.widget.CustomPopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Desc:  浏览记录界面
 */
public class FootmarkActivity extends MvpActivity implements View.OnClickListener,
        BrowseRecordV2P.IView, DeleteBrowseRecordV2P.IView {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.btn_empty_record)
    Button btnEmptyRecord;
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
     * These are the popup modes passed to initConfirmPopView. DELETE_RECORD acts on one record id,
     * and any other value, EMPTY_RECODE here, clears every record.
     */
    private final static int DELETE_RECORD = 1;             //删除浏览记录
    private final static int EMPTY_RECODE = 2;             //清空浏览记录

    /**
     * Holds the most recently built popup. Each initConfirmPopView call replaces it, and the
     * popup's buttons dismiss it through this field.
     */
    private CustomPopWindow confirmPopWindow;               //确认弹窗

    private BrowseRecordWorker browseRecordWorker;                      //获取浏览记录请求
    private DeleteBrowseRecordWorker deleteBrowseRecordWorker;          //删除浏览记录

    private boolean isNoMoreData = false;
    private int mCurrentPage = 1;
    private FootmarkCouponsAdapter footmarkCouponsAdapter;

    @Override
    protected int layoutId() {
        return R.layout.activity_footmark;
    }

    @Override
    protected void initData() {
        super.initData();
        browseRecordWorker = new BrowseRecordWorker(FootmarkActivity.this);
        // Both workers are registered with addPresenter before initComponent issues the first
        // getBrowseRecord call.
        addPresenter(browseRecordWorker);

        deleteBrowseRecordWorker = new DeleteBrowseRecordWorker();
        addPresenter(deleteBrowseRecordWorker);
    }

    @Override
    protected void initComponent() {
        super.initComponent();

        tvTitle.setText("浏览记录");

        // The adapter is created here rather than as a field initializer. The refresh listener and
        // the fetch and delete callbacks all use it, so they rely on initComponent having run.
        footmarkCouponsAdapter = new FootmarkCouponsAdapter(this, R.layout.item_footmark_coupon);
        footmarkCouponsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The record's card object, not the record itself, is passed to the coupon detail
                // screen under intent_coupon_data.
                bundle.putSerializable("intent_coupon_data", footmarkCouponsAdapter.getData().get(position).getCard());
                gotoActivityNotClose(CouponDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // The record id, not the row position, is passed on. The success callback later
                // finds the row again with getPosById.
                initConfirmPopView(DELETE_RECORD, footmarkCouponsAdapter.getData().get(position).getId());
            }
        });
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(footmarkCouponsAdapter);
        rvOrder.setNestedScrollingEnabled(false);
        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);

        browseRecordWorker.getBrowseRecord(mCurrentPage, 10);
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnBack.setOnClickListener(this);
        btnEmptyRecord.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_empty_record:                 //清空浏览记录
                // Clear-all mode. The record id argument of 0 plays no part in this mode, because
                // the confirm path calls emptyBrowseRecord without an id.
                initConfirmPopView(EMPTY_RECODE, 0);
                break;
        }
    }


    //刷新/加载
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
            // Load-more asks for the next page until a reply sets isNoMoreData. After that it only
            // closes the footer in its no-more-data state.
            if (!isNoMoreData) {
                mCurrentPage++;
                browseRecordWorker.getBrowseRecord(mCurrentPage, 10);
            } else {
                refreshlayout.finishLoadMoreWithNoMoreData();
            }
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshlayout) {
            // Paging is reset and the rows are cleared before the page-1 request, so the reply
            // rebuilds the list from scratch.
            isNoMoreData = false;
            mCurrentPage = 1;
            footmarkCouponsAdapter.clear();

            browseRecordWorker.getBrowseRecord(mCurrentPage, 10);
        }
    };

    //初始化删除/清空确认弹窗
    private void initConfirmPopView(int type, int recordId) {
        // A fresh popup view is inflated on each call. The click listener below captures type and
        // recordId, so each popup acts on the record it was opened for.
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_dialog_two_btn, null);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_negative:
                    case R.id.rl_layout:               //空白处
                    case R.id.btn_cancel:
                        if (confirmPopWindow != null) {
                            confirmPopWindow.dissmiss();
                        }
                        break;
                    // Confirm sends the delete or clear request and closes the popup at once,
                    // without waiting for the reply. The list changes only in the success
                    // callbacks.
                    case R.id.btn_positive:
                        if (type == DELETE_RECORD) {
                            deleteBrowseRecordWorker.deleteBrowseRecord(recordId);      //删除
                        } else {
                            deleteBrowseRecordWorker.emptyBrowseRecord();               //清空
                        }

                        if (confirmPopWindow != null) {
                            confirmPopWindow.dissmiss();
                        }
                        break;
                }
            }
        };

        TextView tvDialogTitle = (TextView) popupView.findViewById(R.id.tv_dialog_title);
        if (type == DELETE_RECORD) {
            tvDialogTitle.setText("确认删除该浏览记录?");
        } else {
            tvDialogTitle.setText("确认清空浏览记录？");
        }
        popupView.findViewById(R.id.btn_positive).setOnClickListener(onClickListener);
        popupView.findViewById(R.id.btn_negative).setOnClickListener(onClickListener);
        popupView.findViewById(R.id.rl_layout).setOnClickListener(onClickListener);

        // The popup fills the whole screen and is shown at the top-left of ll_container. Taps on
        // rl_layout, the surrounding area, close it the same way the negative button does.
        confirmPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(popupView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAtLocation(findViewById(R.id.ll_container), Gravity.NO_GRAVITY, 0, 0);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getBrowseRecordSuccess(FootmarkCouponsResult result) {
        // Both indicators stop first, so they end even when the reply has no page or list and the
        // method returns early.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        if (result.getPage() == null) {
            return;
        }

        if (result.getPage().getList() == null) {
            return;
        }

        // A page marked last, or an empty list, sets isNoMoreData. For example, a last page of 3
        // records still adds them but blocks further load-more.
        if (result.getPage().isLastPage() || result.getPage().getList().size() <= 0) {
            isNoMoreData = true;
        }

        if (result.getPage().getList().size() > 0) {
            showList();
            footmarkCouponsAdapter.addAll(result.getPage().getList());
        } else {
            // An empty page after earlier pages keeps the loaded rows visible. The blank panel
            // appears only when nothing has been loaded.
            if (footmarkCouponsAdapter.getData().size() > 0) {
                showList();
            } else {
                hideList();
            }
        }
    }

    @Override
    public void getBrowseRecordFailed(String message) {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);

        // Loaded rows survive a failure. With no rows, the blank panel shows the message, and a
        // null message appears as "null".
        if (footmarkCouponsAdapter.getData().size() > 0) {
            showList();
        } else {
            hideList();
            tvBlankReason.setText(message + "");
        }

        // Undoes a failed load-more's increment, so the next attempt requests the same page. Page
        // 1 is never decremented.
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
    }

    @Override
    public void tokenExpire() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        LoginUtil.tokenExpire(this);
    }

    private void showList() {
        rvOrder.setVisibility(View.VISIBLE);
        rlBlank.setVisibility(View.GONE);
    }

    private void hideList() {
        rvOrder.setVisibility(View.GONE);
        rlBlank.setVisibility(View.VISIBLE);
    }

    /**
     * Linear search of the adapter data for a record id. It returns the row's index, or -1 when
     * the data is null, empty, or does not contain the id. Example: with ids [7, 9, 12], id 9
     * gives 1 and id 5 gives -1.
     */
    private int getPosById(int id) {
        if (footmarkCouponsAdapter.getData() != null && footmarkCouponsAdapter.getData().size() > 0) {
            for (int i = 0; i < footmarkCouponsAdapter.getData().size(); i++) {
                if (id == footmarkCouponsAdapter.getData().get(i).getId()) {
                    return i;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    @Override
    public void deleteBrowseRecordSuccess(DefaultResult response, int recordId) {
        // The row is located by id when the reply arrives, because the data may have been
        // refreshed since the popup opened. If the id is no longer present, nothing is removed.
        int pos = getPosById(recordId);
        if (pos >= 0) {
            footmarkCouponsAdapter.remove(pos);
        }

        // Switches to the blank panel once the last row has been removed.
        if (footmarkCouponsAdapter.getData() == null || footmarkCouponsAdapter.getData().size() <= 0) {
            hideList();
        }
    }

    @Override
    public void deleteBrowseRecordFailed(String msg) {
        // Delete and clear failures only show a toast and leave the list as it was.
        ToastUtil.show(msg + "");
    }

    @Override
    public void emptyBrowseRecordSuccess(DefaultResult response) {
        // All rows are dropped locally to match the server-side clear, and then the blank panel is
        // shown.
        footmarkCouponsAdapter.clear();
        hideList();
    }

    @Override
    public void emptyBrowseRecordFailed(String message) {
        ToastUtil.show(message + "");
    }
}
