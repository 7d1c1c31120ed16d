/*
 * Shows feedback entries as a paged list with pull-to-refresh and load-more, and opens a detail
 * screen or the add screen from it. A GetFeedbackListWorker presenter fetches pages of ten, and
 * its callbacks into this activity append rows to the adapter, set the no-more-data flag, or swap
 * the list for a blank panel with a reason text. mCurrentPage and isNoMoreData are shared by the
 * refresh listener, the event handler and those callbacks. A refresh or an ADD_FEEDBACK_SUCCESS
 * event resets both, clears the adapter and asks for page 1 again. The worker created in initData
 * has to exist before initComponent requests the first page.
 */
package com.gallero.mycoupons.page.activity;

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
import com.gallero.mycoupons.dto.feedback.FeedbackListData;
import com.gallero.mycoupons.dto.feedback.FeedbackListResult;
import com.gallero.mycoupons.event.MessageEvent;
import com.gallero.mycoupons.function.user.GetFeedbackListV2P;
import com.gallero.mycoupons.function.user.GetFeedbackListWorker;
import com.gallero.mycoupons.util.LoginUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc:  意见反馈列表
 */
public class FeedbackListActivity extends MvpActivity implements View.OnClickListener, GetFeedbackListV2P.IView {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.btn_add)
    Button btnAdd;
    @InjectView(R.id.rv_feedback)
    RecyclerView rvFeedback;
    @InjectView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.rl_blank)
    RelativeLayout rlBlank;
    @InjectView(R.id.tv_blank_reason)
    TextView tvBlankReason;
    @InjectView(R.id.tv_blank_tip)
    TextView tvBlankTip;

    /**
     * Set once a reply's page is marked last or comes back empty. While it is true, load-more
     * closes the footer instead of requesting another page.
     */
    private boolean isNoMoreData = false;
    /**
     * 1-based number of the last page requested. It is advanced before a load-more request and
     * stepped back when that request fails.
     */
    private int mCurrentPage = 1;
    private GetFeedbackListWorker getFeedbackListWorker;

    @Override
    protected int layoutId() {
        return R.layout.activity_feedback_list;
    }

    @Override
    protected void initData() {
        super.initData();
        // Registered with the base activity through addPresenter before any request is made on it.
        getFeedbackListWorker = new GetFeedbackListWorker();
        addPresenter(getFeedbackListWorker);
    }

    @Override
    protected void initComponent() {
        //注册EventBus
        registerEventBus();
        super.initComponent();

        tvTitle.setText("意见反馈");
        rvFeedback.setLayoutManager(new LinearLayoutManager(this));
        // adapter is a field with an initializer, so it already holds its instance here even
        // though it is declared further down.
        rvFeedback.setAdapter(adapter);
        rvFeedback.setNestedScrollingEnabled(false);
        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);

        // First request: page 1 with a page size of 10. Every later request uses the same size.
        getFeedbackListWorker.getFeedbackList(mCurrentPage, 10);
    }

    /**
     * Runs on the main thread for each posted MessageEvent. Only ADD_FEEDBACK_SUCCESS is acted on:
     * paging is reset and the list is reloaded from page 1, so a newly added entry shows up. Other
     * messages match no case and are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(MessageEvent event) {
        //接收消息
        switch(event.getMessage()){
            case "ADD_FEEDBACK_SUCCESS":
                mCurrentPage = 1;
                isNoMoreData = false;
                adapter.clear();

                getFeedbackListWorker.getFeedbackList(mCurrentPage, 10);
                break;
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnBack.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes the adapter's data list, so the clicked row's id is handed to
                // the detail screen under intent_feedback_id.
                bundle.putSerializable("intent_feedback_id", adapter.getData().get(position).getId());
                gotoActivityNotClose(FeedbackDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_add:                              //添加反馈
                gotoActivityNotClose(AddFeedbackActivity.class, null);
                break;
            case R.id.rl_blank:
                // Repeats the request for the current page number without changing it.
                getFeedbackListWorker.getFeedbackList(mCurrentPage, 10);
                break;
        }
    }

    /**
     * Each text view shows its field when non-empty. A null or empty field clears that view's
     * text.
     */
    private QuickAdapter<FeedbackListData> adapter = new QuickAdapter<FeedbackListData>(this, R.layout.item_feedback) {
        @Override
        protected void convert(BaseAdapterHelper helper, FeedbackListData item) {
            if (!TextUtils.isEmpty(item.getType())) {
                helper.setText(R.id.tv_type, item.getType());
            } else {
                helper.setText(R.id.tv_type, "");
            }

            if (!TextUtils.isEmpty(item.getContent())) {
                helper.setText(R.id.tv_content, item.getContent());
            } else {
                helper.setText(R.id.tv_content, "");
            }

            if (!TextUtils.isEmpty(item.getCreateTime())) {
                helper.setText(R.id.tv_date, item.getCreateTime());
            } else {
                helper.setText(R.id.tv_date, "");
            }
        }
    };

    //刷新/加载
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
            // Example: after page 2 has loaded with isNoMoreData still false, a load-more bumps
            // mCurrentPage to 3 and requests page 3. Once a reply has set the flag, the footer is
            // only closed in its no-more-data state.
            if (!isNoMoreData) {
                mCurrentPage++;
                getFeedbackListWorker.getFeedbackList(mCurrentPage, 10);
            } else {
                refreshlayout.finishLoadMoreWithNoMoreData();
            }
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshlayout) {
            // Paging is reset and the rows are cleared before the request, so the page-1 reply
            // starts a fresh list instead of being appended to old rows.
            isNoMoreData = false;
            mCurrentPage = 1;
            adapter.clear();

            getFeedbackListWorker.getFeedbackList(mCurrentPage, 10);
        }
    };


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getFeedbackListSuccess(FeedbackListResult result) {
        // Both indicators are stopped first, so they end even when the reply has no page or no
        // list and the method returns early.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        if (result.getPage() == null) {
            return;
        }

        if (result.getPage().getList() == null) {
            return;
        }

        // A page marked last, or an empty list, ends paging. For example, a last page with 4 rows
        // still adds those 4 rows below but blocks the next load-more.
        if (result.getPage().isLastPage() || result.getPage().getList().size() <= 0) {
            isNoMoreData = true;
        }

        if (result.getPage().getList().size() > 0) {
            showList();
            adapter.addAll(result.getPage().getList());
        } else {
            // An empty page that follows earlier pages keeps the existing rows visible. Only an
            // empty result with nothing loaded shows the blank panel with the no-records text.
            if (adapter.getData().size() > 0) {
                showList();
            } else {
                hideList();
                tvBlankReason.setText("当前无反馈记录");
            }
        }
    }

    @Override
    public void getFeedbackListFailed(String message) {
        // Passing false ends both indicators in their failed state.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);

        // Rows that are already loaded stay visible. The blank panel with the message appears only
        // when nothing is loaded. Because of message + "", a null message is shown as the text
        // "null".
        if (adapter.getData().size() > 0) {
            showList();
        } else {
            hideList();
            tvBlankReason.setText(message + "");
        }

        // Undoes the increment made by a failed load-more, so the next attempt asks for the same
        // page. For example, a failure on page 3 drops mCurrentPage back to 2, and the next
        // load-more requests 3 again. Page 1 is never decremented.
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
    }

    @Override
    public void tokenExpire() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        // The indicators are stopped before LoginUtil takes over the expired session.
        LoginUtil.tokenExpire(this);
    }

    /**
     * showList and hideList keep the list and the blank panel exclusive, so exactly one of them is
     * visible.
     */
    private void showList() {
        rvFeedback.setVisibility(View.VISIBLE);
        rlBlank.setVisibility(View.GONE);
    }

    private void hideList() {
        rvFeedback.setVisibility(View.GONE);
        rlBlank.setVisibility(View.VISIBLE);
    }

}
