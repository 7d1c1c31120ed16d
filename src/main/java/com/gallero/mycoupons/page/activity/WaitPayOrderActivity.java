/*
 * Screen that lists orders awaiting payment, with pull-to-refresh, order cancellation and
 * navigation to the detail or payment screens. initData registers a list worker and a close worker
 * as presenters, and initComponent sets up the list and requests the orders. Results come back
 * through the getWaitPayOrder and closeOrder success and failure callbacks, which switch between
 * the list and the blank view. The adapter's data list is the shared state: click handlers index
 * into it by position, while the event subscriber and closeOrderSuccess search it by order id.
 */
package com.gallero.mycoupons.page.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.adapter.AllOrderAdapter;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.dto.order.AllOrderData;
import com.gallero.mycoupons.dto.order.WaitPayOrderResult;
import com.gallero.mycoupons.event.MessageEvent;
import com.gallero.mycoupons.function.order.CloseOrderV2P;
import com.gallero.mycoupons.function.order.CloseOrderWorker;
import com.gallero.mycoupons.function.order.WaitPayOrderV2P;
import com.gallero.mycoupons.function.order.WaitPayOrderWorker;
import com.gallero.mycoupons.widget.CustomPopWindow;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitPayOrderActivity extends MvpActivity implements View.OnClickListener,
        WaitPayOrderV2P.IView, CloseOrderV2P.IView {
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;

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

    /**
     * Loads the list shown here. It is created in initData and called on first setup, on
     * pull-to-refresh and from the rl_blank click case.
     */
    private WaitPayOrderWorker orderWorker;
    /**
     * Holds the rows. Its getData list is what every click handler indexes by position and what
     * getPosByOrderId searches.
     */
    private AllOrderAdapter orderAdapter;
    /**
     * Sends the cancel request confirmed in the popup, passing the order id and the row position
     * at the time of the tap.
     */
    private CloseOrderWorker closeOrderWorker;

    /**
     * Runs on the main thread, so the adapter can be changed directly. Only the payment-success
     * message is handled: its int data is taken as an order id, and the matching row is removed if
     * it is still present. Other messages fall through unhandled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(MessageEvent event) {
        switch (event.getMessage()) {
            case "ORDER_PAY_SUCCESS_WITH_ORDER_ID":
                if (getPosByOrderId(event.getDataInt()) >= 0) {
                    orderAdapter.remove(getPosByOrderId(event.getDataInt()));
                }
                break;
        }

    }

    /**
     * Linear search of the adapter rows for an order id. It returns the first matching index, or
     * -1 when the data is null, empty or has no match. For example, rows with ids 7, 12 and 12 and
     * an orderId of 12 give 1.
     */
    private int getPosByOrderId(int orderId) {
        if (orderAdapter.getData() == null || orderAdapter.getData().size() <= 0) {
            return -1;
        }
        List<AllOrderData> data = orderAdapter.getData();
        for (int i = 0; i< data.size(); i++) {
            if (data.get(i).getId() == orderId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Keeps references to both workers so the listeners and the popup can call them later.
     */
    @Override
    protected void initData() {
        super.initData();
        addPresenter(orderWorker = new WaitPayOrderWorker());
        addPresenter(closeOrderWorker = new CloseOrderWorker());
    }

    @Override
    protected void initComponent() {
        registerEventBus();
        super.initComponent();
        tvTitle.setText("待付款");
        refreshLayout.setProgressBackgroundColorSchemeResource(R.color.colorWhite);
        refreshLayout.setColorSchemeResources(R.color.colorBaseTheme);
        // A pull re-requests the whole list. The spinner is turned off in both result callbacks
        // and in tokenExpire.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                orderWorker.getWaitPayOrders();
            }
        });
        orderAdapter = new AllOrderAdapter(this, false);
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(orderAdapter);
        rvOrder.setNestedScrollingEnabled(false);

        // Pull-to-refresh is enabled only at the very top of the list: the first child's top must
        // be at least zero and the list must not be able to scroll further up. For example, once
        // the first visible child's top is -40, refresh turns off.
        rvOrder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With no children, headerViewTop stays 0, so only canScrollVertically decides.
                int headerViewTop = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    headerViewTop = recyclerView.getChildAt(0).getTop();
                }
                refreshLayout.setEnabled(headerViewTop >= 0 && recyclerView != null && !recyclerView.canScrollVertically(-1));
            }
        });

        // Initial load. The adapter is already attached at this point, so the success callback can
        // fill it.
        orderWorker.getWaitPayOrders();
    }

    /**
     * Uses orderAdapter, which initComponent creates, so this must run after initComponent or the
     * listener call fails on null.
     */
    @Override
    protected void initListener() {
        super.initListener();
        btnBack.setOnClickListener(this);
        orderAdapter.setOnItemBtnClickListener(new AllOrderAdapter.OnItemBtnClickListener() {
            @Override
            public void onItemNormalClick(int position) {
                Bundle bundle = new Bundle();
                // Passes the tapped row's data object as a Serializable, flagged as not waiting
                // for payment.
                bundle.putSerializable("intent_all_order_data", (Serializable) orderAdapter.getData().get(position));
                //不是待付款的订单
                bundle.putBoolean("intent_is_wait_pay", false);
                gotoActivityNotClose(OrderDetailActivity2.class, bundle);
            }

            @Override
            public void onItemWaitPayClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_all_order_data", (Serializable) orderAdapter.getData().get(position));
                bundle.putBoolean("intent_is_wait_pay", true);
                bundle.putDouble("intent_pay_MONEY", orderAdapter.getData().get(position).getMoney());
                gotoActivityNotClose(OrderDetailActivity2.class, bundle);
            }

            @Override
            public void onCancelBtnClick(int position) {
                // Captures both the id and the position now. closeOrderSuccess later finds the row
                // again by id, because positions can shift before the reply arrives.
                initConfirmPopView(orderAdapter.getData().get(position).getId(), position);
            }

            @Override
            public void onConsumeBtnClick(int position) {

            }

            @Override
            public void onPayBtnClick(int position) {
                // The payment screen opens only when both the id and the amount are positive.
                // Otherwise the tap does nothing.
                int id = orderAdapter.getData().get(position).getId();
                double money = orderAdapter.getData().get(position).getMoney();
                if (id > 0 && money > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("intent_order_id", id);
                    bundle.putInt("intent_order_pay_status", 10);
                    bundle.putDouble("intent_pay_MONEY", money);
                    gotoActivityNotClose(PayActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_waitpay_order;
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen, and the rl_blank case reloads the list whenever this listener
        // receives a click from that view.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_blank:
                orderWorker.getWaitPayOrders();
                break;
        }
    }

    @Override
    public void tokenExpire() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * The list and the blank view are always toggled together by this pair, so exactly one of them
     * is visible.
     */
    private void showList() {
        rvOrder.setVisibility(View.VISIBLE);
        rlBlank.setVisibility(View.GONE);
    }

    private void hideList() {
        rvOrder.setVisibility(View.GONE);
        rlBlank.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void getWaitPayOrderSuccess(WaitPayOrderResult data) {
        refreshLayout.setRefreshing(false);
        // A non-empty result replaces every row. An empty one clears the rows and shows the blank
        // view.
        if (data.getList().size() > 0) {
            showList();
            orderAdapter.replaceAll(data.getList());
        }else if (data.getList().size() <= 0) {
            orderAdapter.replaceAll(data.getList());
            hideList();
            tvBlankReason.setText("当前无订单");
        }
    }

    /**
     * With rows already shown, they stay and the message appears as a toast. With no rows, the
     * blank view shows the message instead.
     */
    @Override
    public void getWaitPayOrderFailed(String msg) {
        refreshLayout.setRefreshing(false);
        // 如果不是第一页加载失败
        if (orderAdapter.getData().size() > 0) {
            showList();
            ToastUtil.show(msg);
        } else {
            hideList();
            // Concatenating with an empty string shows a null msg as the text "null" instead of
            // throwing.
            tvBlankReason.setText("" + msg);
        }

    }


    /**
     * The confirm popup built most recently. Each cancel tap builds a new one and overwrites this
     * reference.
     */
    private CustomPopWindow confirmPopWindow;

    /**
     * Builds a full-screen confirm popup for cancelling one order. The positive button sends the
     * close request and dismisses the popup, while the negative button and the background only
     * dismiss it.
     */
    private void initConfirmPopView(final int orderId, final int pos) {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_dialog_two_btn, null);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_dialog_title:
                        break;
                    case R.id.btn_positive:
                        // The request is sent before dismissing. The row is removed only later, in
                        // closeOrderSuccess.
                        closeOrderWorker.closeOrder(orderId, pos);

                        if (confirmPopWindow != null) {
                            confirmPopWindow.dissmiss();
                        }
                        break;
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
                    case R.id.rl_layout:
                        if (confirmPopWindow != null) {
                            confirmPopWindow.dissmiss();
                        }
                }
            }
        };

        TextView tvDialogTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        tvDialogTitle.setText("确定取消该订单?");
        view.findViewById(R.id.btn_positive).setOnClickListener(listener);
        view.findViewById(R.id.btn_negative).setOnClickListener(listener);
        view.findViewById(R.id.rl_layout).setOnClickListener(listener);

        // Sized to match the parent and placed at offset 0,0 over ll_container with no gravity, so
        // it covers the screen and background taps reach rl_layout.
        confirmPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAtLocation(findViewById(R.id.ll_container), Gravity.NO_GRAVITY, 0, 0);
    }

    @Override
    public void closeOrderSuccess(DefaultResult data, int orderId, int pos) {
        // Removes the row that currently holds this order id, if any. Once no rows remain, the
        // blank view is shown.
        int currentPos = getPosByOrderId(orderId);
        // The passed pos is not used, because rows may have moved since the tap. For example, a
        // payment event may have removed an earlier row.
        if (currentPos >= 0) {
            orderAdapter.remove(currentPos);
        }
        if (orderAdapter.getData().size() <= 0) {
            hideList();
            tvBlankReason.setText("当前无订单");
        }
    }

    /**
     * The row stays in place, and only a toast reports the failure.
     */
    @Override
    public void closeOrderFailed(String msg) {
        ToastUtil.show(msg);
    }
}
