/*
 * Lists orders of one type in a pull-to-refresh list, and swaps to a blank panel with a reason
 * when none load. initData reads the type from the launching intent and registers an OrderWorker
 * presenter. initComponent subscribes to the event bus, sets the title, builds the adapter and
 * requests the orders, and the worker answers through the IView callbacks. Event-bus messages
 * about consumed, paid or transferred orders change the loaded list in place, matched by order id.
 * initListener wires the adapter's callbacks, so it depends on orderAdapter already existing from
 * initComponent.
 */
package com.gallero.mycoupons.page.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.ToastUtil;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.adapter.OrderAdapter;
import com.gallero.mycoupons.dto.order.OrderData;
import com.gallero.mycoupons.dto.order.OrderResult;
import com.gallero.mycoupons.event.MessageEvent;
import com.gallero.mycoupons.function.order.OrderV2P;
import com.gallero.mycoupons.function.order.OrderWorker;
import com.gallero.mycoupons.util.LoginUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderActivity extends MvpActivity implements View.OnClickListener, OrderV2P.IView {
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.rv_order)
    RecyclerView rvOrder;
    @InjectView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @InjectView(R.id.rl_blank)
    RelativeLayout rlBlank;        //空白页面
    @InjectView(R.id.tv_blank_reason)
    TextView tvBlankReason;
    @InjectView(R.id.tv_blank_tip)
    TextView tvBlankTip;

    private OrderWorker orderWorker;

    private OrderAdapter orderAdapter;

    /**
     * Order type from the intent extra intent_order_type, or -1 when it is absent. With -1 the
     * title keeps its layout text, but -1 still goes to the adapter and to every getOrder call.
     * Example: 0 titles the page 已消费 (consumed) and 1 titles it 已购买 (purchased).
     */
    int currentType = -1;

    @Override
    protected int layoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            currentType = getIntent().getIntExtra("intent_order_type", -1);
        }
        orderWorker = new OrderWorker(this);
        addPresenter(orderWorker);
    }

    /**
     * Runs on the main thread because it changes the adapter. Order ids not in the loaded list are
     * ignored, so events for orders not shown here do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(MessageEvent messageEvent) {
        switch (messageEvent.getMessage()) {
            case "CONSUME_ORDER_SUCCESS"://消费成功
                //剔除当前订单
                if(getPosByOrderId(messageEvent.getDataInt()) >= 0 ){
                    orderAdapter.remove(getPosByOrderId(messageEvent.getDataInt()));
                }
                break;
            case "ORDER_PAY_SUCCESS_WITH_ORDER_ID"://支付成功
                if(getPosByOrderId(messageEvent.getDataInt()) >= 0 ){
                    orderAdapter.remove(getPosByOrderId(messageEvent.getDataInt()));
                }
                break;
            case "TRANSFER_ORDER_SUCCESS"://转让成功
                if (getPosByOrderId(messageEvent.getDataInt()) >= 0) {
                    // Sets the order's status to 3 and writes the same object back at its position
                    // through set.
                    OrderData data = orderAdapter.getData().get(getPosByOrderId(messageEvent.getDataInt()));
                    data.setStatus(3);
                    orderAdapter.set(getPosByOrderId(messageEvent.getDataInt()), data);
                }
                break;
        }
    }

    /**
     * Scans the list in order and returns the index of the first order whose id equals orderId, or
     * -1 when the list is null, empty or has no match. Example: ids [7, 9] and orderId 9 give 1.
     */
    private int getPosByOrderId(int orderId) {
        if(orderAdapter.getData() != null && orderAdapter.getData().size() > 0){
            List<OrderData> allLists = orderAdapter.getData();
            for(int i = 0 ;i<allLists.size();i++){
                if(allLists.get(i).getId() == orderId){
                    return i;
                }
            }
        }
        return -1;
    }
    @Override
    protected void initComponent() {
        registerEventBus();
        super.initComponent();
        switch (currentType) {
            case -1:
                break;
            case 0:
                tvTitle.setText("已消费");
                break;
            case 1:
                tvTitle.setText("已购买");
                break;
            default:
                break;
        }
        refreshLayout.setProgressBackgroundColorSchemeResource(R.color.colorWhite);//设置圆圈里面的背景颜色
        refreshLayout.setColorSchemeResources(R.color.colorBaseTheme);
        //下拉刷新事件监听
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stays on until getOrderSuccess, getOrderFailed or tokenExpire turns
                // it off.
                refreshLayout.setRefreshing(true);
                orderWorker.getOrder(currentType);
            }
        });
        orderAdapter = new OrderAdapter(this, R.layout.item_order, currentType);
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(orderAdapter);
        rvOrder.setNestedScrollingEnabled(false);

        // The initial load comes after the adapter exists because the result callbacks write into
        // orderAdapter.
        orderWorker.getOrder(currentType);
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnBack.setOnClickListener(this);
        //订单列表的跳转监听
        orderAdapter.setOnBtnClickListener(new OrderAdapter.OnBtnClickListener() {
            @Override
            public void onConsumeSoon(OrderData order) {
                Bundle bundle = new Bundle();
                bundle.putInt("intent_order_id", order.getId());
                gotoActivityNotClose(OrderIdCodeActivity.class, bundle);
            }

            @Override
            public void onTransfer(OrderData order) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_order_data", order);
                gotoActivityNotClose(TransferActivity.class, bundle);
            }

            @Override
            public void goToPay(OrderData order) {
            }
        });
        //订单item的点击事件
        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Opens the coupon detail for the card of the tapped order; position indexes the
                // adapter's current data.
                bundle.putSerializable("intent_coupon_data", orderAdapter.getData().get(position).getCard());
                gotoActivityNotClose(CouponDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        //解决下拉刷新和列表滚动冲突的问题
        rvOrder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Top edge of the first attached child, or 0 for an empty list. Refresh is enabled
                // only while that edge is at or below the list top and the list cannot scroll
                // further up, so a downward drag mid-list scrolls instead of refreshing. Example:
                // a first-child top of -40 disables refresh, and a top of 0 with no upward scroll
                // left enables it.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                refreshLayout.setEnabled(topRowVerticalPosition >= 0 && recyclerView != null && !recyclerView.canScrollVertically(-1));
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // A click from the blank panel requests the orders again.
            case R.id.rl_blank:
                orderWorker.getOrder(currentType);
                break;
            default:
                break;
        }

    }

    @Override
    public void getOrderSuccess(OrderResult data) {
        refreshLayout.setRefreshing(false);
        if (data.getList().size() > 0) {//有数据
            showList();
            orderAdapter.replaceAll(data.getList());
        } else if (data.getList().size() <= 0) {
            hideList();
            tvBlankReason.setText("当前无订单");
        }
    }

    @Override
    public void getOrderFailed(String message) {
        refreshLayout.setRefreshing(false);
        if (orderAdapter.getData().size() > 0) {
            showList();
            ToastUtil.show(message);
        } else {
            hideList();
            tvBlankReason.setText(message + "");
        }
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void tokenExpire() {
        // Stops the spinner before handing the expired session to LoginUtil.
        refreshLayout.setRefreshing(false);
        LoginUtil.tokenExpire(OrderActivity.this);
    }

    /**
     * showList and hideList keep exactly one of the list and the blank panel visible.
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
