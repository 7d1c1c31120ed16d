/*
 * Shows one order type in a pull-to-refresh list, with a blank panel when there are no orders or
 * loading failed. newInstance stores the type in the arguments. initComponent reads it back,
 * builds the OrderWorker presenter and the adapter, and wires the listeners. lazyLoadData fetches
 * orders only while the adapter is empty. The worker answers through the OrderV2P.IView callbacks,
 * which switch between the list and the blank panel. Event-bus messages about payment, consumption
 * and transfer then refetch the list, remove a row or update a row, depending on currentType.
 */
package com.gallero.mycoupons.page.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.util.ToastUtil;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.adapter.OrderAdapter;
import com.gallero.mycoupons.dto.order.OrderData;
import com.gallero.mycoupons.dto.order.OrderResult;
import com.gallero.mycoupons.event.MessageEvent;
import com.gallero.mycoupons.function.order.OrderV2P;
import com.gallero.mycoupons.function.order.OrderWorker;
import com.gallero.mycoupons.page.activity.CouponDetailActivity;
import com.gallero.mycoupons.page.activity.OrderIdCodeActivity;
import com.gallero.mycoupons.page.activity.TransferActivity;
import com.gallero.mycoupons.util.LoginUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends LazyMvpFragment implements OrderV2P.IView,View.OnClickListener {

    @InjectView(R.id.rv_order)
    RecyclerView rvOrder;
    @InjectView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @InjectView(R.id.rl_blank)
    RelativeLayout rlBlank;
    @InjectView(R.id.tv_blank_reason)
    TextView tvBlankReason;
    @InjectView(R.id.tv_blank_tip)
    TextView tvBlankTip;
    private OrderAdapter orderAdapter;
    private OrderWorker orderWorker;
    /**
     * 当前订单类型
     */
    int currentType;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * The type is stored under "intent_order_type", the same key initComponent reads, so both
     * places must change together.
     */
    public static OrderFragment newInstance(int type) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("intent_order_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    //监听订单变更的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(MessageEvent event) {
        // Messages not listed below are ignored.
        switch (event.getMessage()) {
            // A paid order only refetches the list when its type is 1.
            case "ORDER_PAY_SUCCESS_WITH_ORDER_ID":
                if (currentType == 1) {
                    orderWorker.getOrder(currentType);
                }
                break;
            case "CONSUME_ORDER_SUCCESS":
                if (currentType == 1) {
                    // For type 1 the consumed order is removed locally by id, and nothing happens
                    // if it is not in the list. Type 0 refetches instead. getPosByOrderId runs
                    // twice, scanning the list each time.
                    if (getPosByOrderId(event.getDataInt()) >= 0) {
                        orderAdapter.remove(getPosByOrderId(event.getDataInt()));
                    }
                } else if (currentType == 0) {
                    orderWorker.getOrder(currentType);
                }
                break;
            case "TRANSFER_ORDER_SUCCESS":
                // Applies to every type: the matching row's status becomes 3, and set rebinds that
                // row in place.
                int posByOrderId = getPosByOrderId(event.getDataInt());
                if (posByOrderId >= 0) {
                    OrderData orderData = orderAdapter.getData().get(posByOrderId);
                    orderData.setStatus(3);
                    orderAdapter.set(posByOrderId,orderData);
                }
                break;
        }
    }

    /**
     * Linear search that returns the index of the first row whose id matches. It returns -1 when
     * the data is null, empty or has no match. For example, ids [5, 8, 8] and orderId 8 give 1.
     */
    private int getPosByOrderId(int orderId) {
        if (orderAdapter.getData() != null && orderAdapter.getData().size() > 0) {
            List<OrderData> orderDataList = orderAdapter.getData();
            for (int i = 0; i < orderDataList.size(); i++) {
                if (orderDataList.get(i).getId() == orderId) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    protected void initComponent() {
        // Registering here is what lets getEventMessage receive MessageEvent posts.
        registerEventBus();
        // The worker must exist before the refresh, click and event handlers below can call
        // getOrder.
        addPresenter(orderWorker = new OrderWorker(getFrameActivity()));

        if (getArguments() != null) {
            // Without arguments currentType keeps its default of 0. Arguments without the key give
            // -1.
            currentType = getArguments().getInt("intent_order_type", -1);
        }

        rlBlank.setOnClickListener(this);
        refreshLayout.setProgressBackgroundColorSchemeResource(R.color.colorWhite);
        refreshLayout.setColorSchemeResources(R.color.colorBaseTheme);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                orderWorker.getOrder(currentType);
            }
        });

        // The adapter takes currentType, so the type has to be read above this line.
        orderAdapter = new OrderAdapter(getFrameActivity(), R.layout.item_order, currentType);
        orderAdapter.setOnBtnClickListener(new OrderAdapter.OnBtnClickListener() {
            @Override
            public void onConsumeSoon(OrderData orderData) {
                Bundle bundle = new Bundle();
                bundle.putInt("intent_order_id", orderData.getId());
                gotoActivityNotClose(OrderIdCodeActivity.class, bundle);
            }

            @Override
            public void onTransfer(OrderData orderData) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_order_data",orderData);
                gotoActivityNotClose(TransferActivity.class,bundle);
            }

            //前往支付
            @Override
            public void goToPay(OrderData orderData) {

            }
        });
        // A row tap opens the coupon detail screen with that row's card.
        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_coupon_data", orderAdapter.getData().get(position).getCard());
                gotoActivityNotClose(CouponDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        });
        rvOrder.setLayoutManager(new LinearLayoutManager(getFrameActivity()));
        rvOrder.setAdapter(orderAdapter);
        rvOrder.setNestedScrollingEnabled(false);
        rvOrder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 列表滚到顶部时才允许下拉刷新
                int scrollOffset = recyclerView == null || recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();
                // Pull-to-refresh is enabled only when the list cannot scroll further up and the
                // first child is not above the top edge. For example, a first child at top -40
                // disables it.
                refreshLayout.setEnabled(scrollOffset >= 0 && recyclerView != null && !recyclerView.canScrollVertically(-1));
            }
        });
        super.initComponent();
    }

    @Override
    protected void lazyLoadData() {
        // Runs only when the adapter is empty. Later reloads come from pull-to-refresh, a tap on
        // the blank panel or an event.
        if (orderAdapter.getData().size() <= 0) {
            orderWorker.getOrder(currentType);
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void refreshUI() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_blank:
                // Tapping the blank panel retries loading the same type.
                orderWorker.getOrder(currentType);
                break;
        }
    }

    @Override
    public void getOrderSuccess(OrderResult orderResult) {
        // An empty result shows the blank view with "当前无订单" and clears the adapter's old rows.
        if (orderResult.getList().size() > 0) {
            showList();
            // replaceAll swaps in the whole result, so stale rows from earlier loads do not stay.
            orderAdapter.replaceAll(orderResult.getList());
        } else if (orderResult.getList().size() <= 0) {
            hideList();
            orderAdapter.replaceAll(orderResult.getList());
            tvBlankReason.setText("当前无订单");
        }

    }

    @Override
    public void getOrderFailed(String error) {
        // With rows already shown, a failure keeps them visible and only shows a toast. With none,
        // the blank panel shows the error text.
        if (orderAdapter.getData().size() > 0) {
            showList();
            ToastUtil.show(error);
        } else {
            hideList();
            tvBlankReason.setText("" + error);
        }
    }

    @Override
    public void showLoading() {
        // The presenter's loading state is shown through the refresh spinner.
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void tokenExpire() {
        // Token expiry is handled by LoginUtil for the host activity.
        LoginUtil.tokenExpire(getFrameActivity());
    }

    /**
     * showList and hideList always set the list and the blank panel to opposite visibility.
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
