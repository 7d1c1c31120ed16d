/*
 * Shows the user's orders as a paged, pull-to-refresh list, with a blank panel in place of the
 * list when there is nothing to show or loading failed. AllOrderWorker fetches pages and answers
 * through getAllOrderSuccess or getAllOrderFailed, which append rows to AllOrderAdapter and switch
 * between list and blank panel. mCurrentPage and isNoMoreData are shared by those callbacks, the
 * refresh listener and the blank-panel retry. Row buttons open order details or payment, or ask
 * for confirmation before CloseOrderWorker closes an order. Payment and close results arrive as
 * EventBus messages, and getEventMessage patches the matching row in place by order id.
 */
package com.gallero.mycoupons.page.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.gallero.mycoupons.R;
import com.gallero.mycoupons.adapter.AllOrderAdapter;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.dto.order.AllOrderData;
import com.gallero.mycoupons.dto.order.AllOrderResult;
import com.gallero.mycoupons.event.MessageEvent;
import com.gallero.mycoupons.function.order.AllOrderV2P;
import com.gallero.mycoupons.function.order.AllOrderWorker;
import com.gallero.mycoupons.function.order.CloseOrderV2P;
import com.gallero.mycoupons.function.order.CloseOrderWorker;
import com.gallero.mycoupons.page.activity.OrderDetailActivity2;
import com.gallero.mycoupons.page.activity.PayActivity;
import com.gallero.mycoupons.util.LoginUtil;
import com.gallero.mycoupons.widget.CustomPopWindow;
import com.library.base.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全部订单页
 */
public class AllOrderFragment extends LazyMvpFragment implements View.OnClickListener, AllOrderV2P.IView, CloseOrderV2P.IView {


    /**
     * Set by AllOrderFragment$$ViewInjector.inject and cleared by its reset, so these views are
     * null outside that window.
     */
    @InjectView(R.id.rv_order)
    RecyclerView rvOrder;
    @InjectView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.progress)
    ProgressBar progressBar;
    @InjectView(R.id.rl_blank)
    RelativeLayout rlBlank;
    @InjectView(R.id.tv_blank_reason)
    TextView tvBlankReason;
    @InjectView(R.id.tv_blank_tip)
    TextView tvBlankTip;

    private AllOrderWorker orderWorker;
    private AllOrderAdapter orderAdapter;
    private CustomPopWindow confirmPopWindow;
    /**
     * Page number of the latest request, starting at 1: load-more raises it before requesting, a
     * failure lowers it again, and refresh resets it to 1.
     */
    private int mCurrentPage = 1;
    /**
     * Set once a response is the last page or comes back empty; while it is set, load-more ends
     * without a request, until a refresh clears it.
     */
    private boolean isNoMoreData = false;
    private CloseOrderWorker closeOrderWorker;


    /**
     * 事件结果回调
     * 已经付款成功
     * 已取消订单成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(MessageEvent event) {

        // Messages other than the two below are ignored. Both cases look the row up by the order
        // id in the event, so an order that is not in this list (index -1) changes nothing.
        switch (event.getMessage()) {
            case "ORDER_PAY_SUCCESS_WITH_ORDER_ID":
                int posHasPaySucc = getPosByOrderId(event.getDataInt());
                if (posHasPaySucc >= 0) {
                    // The row's own object is changed and then handed back to replace, so the
                    // adapter redraws that one position.
                    AllOrderData allOrderData = orderAdapter.getData().get(posHasPaySucc);
                    allOrderData.setStatus(1);//代表已经付款
                    allOrderData.setUserCard(1);//代表已经领券
                    orderAdapter.replace(posHasPaySucc, allOrderData);
                }

                break;

            case "CLOSE_ORDER_SUCCESS":

                //订单取消成功
                int posCancelOrder = getPosByOrderId(event.getDataInt());
                if (posCancelOrder >= 0) {
                    AllOrderData allOrderData = orderAdapter.getData().get(posCancelOrder);
                    allOrderData.setStatus(2);//代表已经取消
                    orderAdapter.replace(posCancelOrder, allOrderData);
                }

                break;

        }
    }

    //通过orderid找到下标
    private int getPosByOrderId(int orderId) {

        // Returns -1 for a null or empty list as well as for an unknown id; otherwise a linear
        // scan gives the index of the first row whose id matches.
        if (orderAdapter.getData() == null || orderAdapter.getData().size() <= 0) {
            return -1;
        }
        List<AllOrderData> allOrderDataList = orderAdapter.getData();
        for (int i = 0; i < allOrderDataList.size(); i++) {
            if (allOrderDataList.get(i).getId() == orderId) {
                return i;
            }
        }
        return -1;
    }

    public static AllOrderFragment newInstance() {
        return new AllOrderFragment();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_all_order;
    }

    @Override
    protected void initComponent() {

        registerEventBus();

        orderWorker = new AllOrderWorker();
        addPresenter(orderWorker);

        closeOrderWorker = new CloseOrderWorker();
        addPresenter(closeOrderWorker);

        orderAdapter = new AllOrderAdapter(getFrameActivity(), true);
        orderAdapter.setOnItemBtnClickListener(new AllOrderAdapter.OnItemBtnClickListener() {

            // Both kinds of row click open OrderDetailActivity2 with the row's data; they differ
            // only in the intent_is_wait_pay flag.
            @Override
            public void onItemNormalClick(int pos) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_all_order_data", orderAdapter.getData().get(pos));
                bundle.putBoolean("intent_is_wait_pay", false);
                gotoActivityNotClose(OrderDetailActivity2.class, bundle);
            }

            @Override
            public void onItemWaitPayClick(int pos) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_all_order_data", orderAdapter.getData().get(pos));
                bundle.putBoolean("intent_is_wait_pay", true);
                gotoActivityNotClose(OrderDetailActivity2.class, bundle);
            }

            @Override
            public void onCancelBtnClick(int pos) {
                //会弹出提示框
                int orderId = orderAdapter.getData().get(pos).getId();
                // Nothing is closed here: the id and position go to the confirmation popup, which
                // calls closeOrder only from its positive button.
                initConfirmPopView(orderId, pos);
            }

            @Override
            public void onConsumeBtnClick(int pos) {

            }

            @Override
            public void onPayBtnClick(int pos) {
                int orderId = orderAdapter.getData().get(pos).getId();
                double realMoney = orderAdapter.getData().get(pos).getMoney();
                // Payment opens only when both id and amount are positive; a row with zero money,
                // for example, does nothing when tapped.
                if (orderId > 0 && realMoney > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("intent_order_id", orderId);
                    bundle.putInt("intent_order_pay_status", 10);
                    bundle.putDouble("intent_pay_MONEY", realMoney);
                    gotoActivityNotClose(PayActivity.class, bundle);
                }
            }
        });


        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        rlBlank.setOnClickListener(this);

        rvOrder.setLayoutManager(new LinearLayoutManager(getFrameActivity()));
        rvOrder.setAdapter(orderAdapter);
        // With nested scrolling off, the RecyclerView does not pass its scroll deltas to a
        // nested-scrolling parent.
        rvOrder.setNestedScrollingEnabled(false);

        // The base initComponent runs last, after the adapter, listeners and layout manager are in
        // place.
        super.initComponent();
    }

    @Override
    protected void refreshUI() {


    }

    @Override
    protected void lazyLoadData() {

        // Only an empty adapter triggers a fetch, so a repeat call after rows are loaded does not
        // append the same page a second time.
        if (orderAdapter.getData().size() <= 0) {
            orderWorker.getAllOrders(mCurrentPage, 10);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rl_blank:
                // Retries the current page without clearing the adapter; after a failed refresh
                // the adapter is already empty, so this refetches page 1.
                orderWorker.getAllOrders(mCurrentPage, 10);
                break;
        }
    }

    @Override
    public void getAllOrderSuccess(AllOrderResult allOrderResult) {

        // One callback serves both refresh and load-more, so both indicators are stopped,
        // whichever one started the request.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        // A missing page or list returns early, leaving isNoMoreData and the list/blank visibility
        // as they were.
        if (allOrderResult.getPage() == null) {
            return;

        } else if (allOrderResult.getPage().getList() == null) {
            return;
        }

        // Example: page 3 comes back with rows but marked as the last page, so the next load-more
        // stops at once instead of asking for page 4.
        if (allOrderResult.getPage().isLastPage() || allOrderResult.getPage().getList().size() <= 0) {
            isNoMoreData = true;
        }

        // New rows are appended; an empty page after earlier rows keeps the list shown; only when
        // both are empty does the blank panel appear.
        if (allOrderResult.getPage().getList().size() > 0) {
            showList();
            orderAdapter.addAll(allOrderResult.getPage().getList());

        } else if (orderAdapter.getData().size() > 0) {
            showList();

        } else {
            hideList();
            tvBlankReason.setText("当前无订单");
            tvBlankTip.setText(getString(R.string.text_pull_refresh));
        }

    }

    @Override
    public void getAllOrderFailed(String message) {

        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);

        // Rows already loaded stay visible on failure; the error text appears only when there is
        // nothing else to show.
        if (orderAdapter.getData().size() > 0) {
            showList();

        } else {
            hideList();
            tvBlankReason.setText("" + message);
            tvBlankTip.setText(getString(R.string.text_pull_refresh));
        }

        // Undoes the increment from onLoadMore: a failed request for page 2 sets mCurrentPage back
        // to 1, so the next load-more asks for page 2 again. Page 1 is never lowered.
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }

    }

    @Override
    public void tokenExpire() {

        // Both indicators stop as failures before LoginUtil.tokenExpire takes over.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);

        LoginUtil.tokenExpire(getFrameActivity());

    }

    private void showList() {

        rvOrder.setVisibility(View.VISIBLE);
        rlBlank.setVisibility(View.GONE);

    }

    private void hideList() {

        rvOrder.setVisibility(View.GONE);
        rlBlank.setVisibility(View.VISIBLE);
    }

    //显示弹出框
    private void initConfirmPopView(final int orderId, final int position) {

        // A new popup view and window are built on every cancel tap; confirmPopWindow always
        // refers to the latest one, which the click listener dismisses.
        final View v = LayoutInflater.from(getFrameActivity()).inflate(R.layout.popup_dialog_two_btn, null);

        View.OnClickListener clickListener = new View.OnClickListener() {

            @Override
            public void onClick(View mView) {

                switch (mView.getId()) {

                    case R.id.rl_layout:
                    case R.id.btn_cancel:
                        if (confirmPopWindow != null) {
                            confirmPopWindow.dissmiss();
                        }
                        break;

                    case R.id.btn_negative:
                        if (confirmPopWindow != null) {
                            confirmPopWindow.dissmiss();
                        }
                        break;

                    case R.id.btn_positive:
                        // The close result comes back later through closeOrderSuccess or
                        // closeOrderFailed, not here, so the popup is dismissed without waiting.
                        closeOrderWorker.closeOrder(orderId, position);
                        if (confirmPopWindow != null) {
                            confirmPopWindow.dissmiss();
                        }
                        break;

                }
            }
        };

        TextView tvMessage = (TextView) v.findViewById(R.id.tv_dialog_title);
        tvMessage.setText("确定取消该订单?");//dialogTitle


        v.findViewById(R.id.btn_positive).setOnClickListener(clickListener);
        v.findViewById(R.id.btn_negative).setOnClickListener(clickListener);
        v.findViewById(R.id.rl_layout).setOnClickListener(clickListener);

        // Full-screen window placed at the origin of the host activity's rl_container, so that
        // activity's layout must contain that id.
        confirmPopWindow = new CustomPopWindow.PopupWindowBuilder(getFrameActivity())
                .setView(v)
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                .create()
                .showAtLocation(getFrameActivity().findViewById(R.id.rl_container), Gravity.NO_GRAVITY, 0, 0);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            // When more pages are expected, the page number is raised before the request;
            // otherwise the footer switches to its no-more-data state and no request is made.
            if (!isNoMoreData) {
                mCurrentPage++;
                orderWorker.getAllOrders(mCurrentPage, 10);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Resets paging and empties the adapter before fetching, so page 1 replaces the old
            // rows instead of being appended to them.
            isNoMoreData = false;
            mCurrentPage = 1;
            orderAdapter.clear();
            orderWorker.getAllOrders(mCurrentPage, 10);
        }
    };

    @Override
    public void closeOrderSuccess(DefaultResult result, int orderId, int pos) {
        // Every list holding the order, this one too, marks it closed on this event.
        MessageEvent event = new MessageEvent("CLOSE_ORDER_SUCCESS");
        // The event carries only the order id; getEventMessage reads it back with getDataInt to
        // find the row and set its status to 2.
        event.setDataInt(orderId);
        EventBus.getDefault().post(event);
    }

    @Override
    public void closeOrderFailed(String msg) {
        // A failed close only shows the message; the row keeps its current status.
        ToastUtil.show(msg);
    }
}
