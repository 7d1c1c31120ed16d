/*
 * Shows the user's orders that are awaiting payment and keeps that list in step with loading,
 * cancelling and paying. Loading runs through WaitPayOrderWorker, triggered by the first lazy
 * load, a pull-to-refresh or a tap on the blank panel, and its results return through
 * getWaitPayOrderSuccess or getWaitPayOrderFailed. Cancelling opens a confirm popup, calls
 * CloseOrderWorker, and on success removes the row and posts a CLOSE_ORDER_SUCCESS event. A
 * pay-success event removes the paid row. orderAdapter is the shared state, and the list and the
 * blank panel are shown one at a time. initComponent must run first because it creates the workers
 * and the adapter that every other method uses.
 */
package com.gallero.mycoupons.page.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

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
import com.gallero.mycoupons.page.activity.OrderDetailActivity2;
import com.gallero.mycoupons.page.activity.PayActivity;
import com.gallero.mycoupons.util.LoginUtil;
import com.gallero.mycoupons.widget.CustomPopWindow;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitPayOrderFragment extends LazyMvpFragment implements View.OnClickListener, WaitPayOrderV2P.IView, CloseOrderV2P.IView {
	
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
	
	private WaitPayOrderWorker orderWorker;
	private CloseOrderWorker closeOrderWorker;
	private AllOrderAdapter orderAdapter;
	
	/**
	 * Runs on the main thread because it touches views. Only ORDER_PAY_SUCCESS_WITH_ORDER_ID is
	 * handled: the row whose id equals the event's dataInt is removed, and other messages are
	 * ignored. If the id is not in the list, nothing is removed, but the blank check still runs.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void getEventMessage(MessageEvent messageEvent) {
		switch (messageEvent.getMessage()) {
			case "ORDER_PAY_SUCCESS_WITH_ORDER_ID":
				if (getPosByOrderId(messageEvent.getDataInt()) >= 0) {
					orderAdapter.remove(getPosByOrderId(messageEvent.getDataInt()));
				}
				if (orderAdapter.getData().size() <= 0) {
					hideList();
					tvBlankReason.setText("当前无订单");
				}
				break;
		}
	}
	
	/**
	 * Linear scan that returns the first index whose id matches, or -1 for null, empty or no
	 * match. For example, with ids [7, 12, 30], orderId 12 returns 1 and orderId 5 returns -1.
	 */
	private int getPosByOrderId(int orderId) {
		if (orderAdapter.getData() == null || orderAdapter.getData().size() <= 0) {
			return -1;
		}
		List<AllOrderData> tempList = orderAdapter.getData();
		for (int i = 0; i < tempList.size(); i++) {
			if (tempList.get(i).getId() == orderId) {
				return i;
			}
		}
		return -1;
	}
	
	public static WaitPayOrderFragment newInstance() {
		return new WaitPayOrderFragment();
	}
	
	@Override
	protected int layoutId() {
		return R.layout.fragment_waitpay_order;
	}
	
	@Override
	protected void initComponent() {
		// The workers are assigned here before the refresh listener, lazyLoadData or onClick can
		// call them.
		registerEventBus();
		addPresenter(orderWorker = new WaitPayOrderWorker());
		addPresenter(closeOrderWorker = new CloseOrderWorker());
		refreshLayout.setProgressBackgroundColorSchemeResource(R.color.colorWhite);
		refreshLayout.setColorSchemeResources(R.color.colorBaseTheme);
		rlBlank.setOnClickListener(this);
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				orderWorker.getWaitPayOrders();
			}
		});
		
		// Created here and read by the event handler, lazyLoadData and the result callbacks, so
		// none of them may run before initComponent.
		orderAdapter = new AllOrderAdapter(getFrameActivity(), false);
		orderAdapter.setOnItemBtnClickListener(new AllOrderAdapter.OnItemBtnClickListener() {
			@Override
			public void onItemWaitPayClick(int position) {
				Bundle bundle = new Bundle();
				// Opens order details with the whole row and the wait-pay flag set, plus the
				// amount, which the normal-click path leaves out.
				bundle.putSerializable("intent_all_order_data", orderAdapter.getData().get(position));
				bundle.putBoolean("intent_is_wait_pay", true);
				bundle.putDouble("intent_pay_MONEY", orderAdapter.getData().get(position).getMoney());
				gotoActivityNotClose(OrderDetailActivity2.class, bundle);
			}
			
			@Override
			public void onItemNormalClick(int position) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("intent_all_order_data", orderAdapter.getData().get(position));
				bundle.putBoolean("intent_is_wait_pay", false);
				
				gotoActivityNotClose(OrderDetailActivity2.class, bundle);
			}
			
			@Override
			public void onCancelBtnClick(int position) {
				initConfirmPopView(orderAdapter.getData().get(position).getId(), position);
			}
			
			@Override
			public void onPayBtnClick(int position) {
				int id = orderAdapter.getData().get(position).getId();
				double money = orderAdapter.getData().get(position).getMoney();
				// The pay screen opens only when both id and amount are positive. A row with id 0
				// or amount 0.0 makes the tap do nothing.
				if (id > 0 && money > 0) {
					Bundle bundle = new Bundle();
					bundle.putInt("intent_order_id", id);
					bundle.putInt("intent_order_pay_status", 10);
					bundle.putDouble("intent_pay_MONEY", money);
					gotoActivityNotClose(PayActivity.class, bundle);
				}
			}
			
			@Override
			public void onConsumeBtnClick(int position) {
			
			}
		});
		
		rvOrder.setLayoutManager(new LinearLayoutManager(getFrameActivity()));
		rvOrder.setAdapter(orderAdapter);
		rvOrder.setNestedScrollingEnabled(false);
		
		rvOrder.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				int top;
				// With no children, top is 0, so whether refresh is enabled then rests only on
				// canScrollVertically(-1).
				if (recyclerView == null || recyclerView.getChildCount() == 0) {
					top = 0;
				} else {
					top = recyclerView.getChildAt(0).getTop();
				}
				
				// Pull-to-refresh only when the list is scrolled to its top
				refreshLayout.setEnabled(top >= 0 && recyclerView != null && !recyclerView.canScrollVertically(-1));
			}
			
			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}
		});
		
		// Called after the adapter, listeners and workers are set up.
		super.initComponent();
	}
	
	@Override
	protected void lazyLoadData() {
		// Fetches only when the adapter is empty, so showing the fragment again keeps the rows it
		// has. A new fetch needs a pull or a blank-panel tap.
		if (orderAdapter.getData().size() <= 0) {
			orderWorker.getWaitPayOrders();
		}
	}
	
	@Override
	public void onClick(View v) {
		// Only rl_blank is registered with this listener, so a tap on the blank panel retries the
		// fetch.
		switch (v.getId()) {
			case R.id.rl_blank:
				orderWorker.getWaitPayOrders();
				break;
		}
	}
	
	@Override
	public void showLoading() {
		// The swipe layout's spinner serves as the loading indicator for both workers.
		refreshLayout.setRefreshing(true);
	}
	
	@Override
	public void hideLoading() {
		refreshLayout.setRefreshing(false);
	}
	
	@Override
	public void tokenExpire() {
		LoginUtil.tokenExpire(getFrameActivity());
	}
	
	/**
	 * The list and the blank panel are kept mutually exclusive.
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
	public void getWaitPayOrderSuccess(WaitPayOrderResult result) {
		// A non-empty result replaces every row. An empty result clears the adapter rows and
		// shows the blank view.
		if (result.getList().size() > 0) {
			showList();
			orderAdapter.replaceAll(result.getList());
		} else if (result.getList().size() <= 0) {
			orderAdapter.replaceAll(result.getList());
			hideList();
			tvBlankReason.setText("当前无订单");
		}
	}
	
	@Override
	public void getWaitPayOrderFailed(String result) {
		// On failure, rows already on screen stay and the error is toasted. With no rows, the
		// message goes to the blank panel instead.
		if (orderAdapter.getData().size() > 0) {
			showList();
			ToastUtil.show(result);
		} else {
			hideList();
			tvBlankReason.setText("" + result);
		}
	}
	
	/**
	 * Holds the most recent popup so its buttons can dismiss it. Each open replaces it.
	 */
	private CustomPopWindow confirmPopWindow;
	
	/**
	 * orderId and pos are captured when the dialog opens. pos travels through closeOrder back to
	 * closeOrderSuccess, which finds the row by orderId because the list may change meanwhile.
	 */
	private void initConfirmPopView(final int orderId, final int pos) {
		// Inflated with a null parent, so the full-screen size comes from the builder's size call.
		View contentView = LayoutInflater.from(getFrameActivity()).inflate(R.layout.popup_dialog_two_btn, null);
		View.OnClickListener onClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				switch (view.getId()) {
					case R.id.btn_positive:
						// The request goes out before the popup is dismissed, and its outcome
						// arrives later in closeOrderSuccess or closeOrderFailed.
						closeOrderWorker.closeOrder(orderId, pos);
						if (confirmPopWindow != null) {
							confirmPopWindow.dissmiss();
						}
						break;
					
					case R.id.btn_negative:
					case R.id.btn_cancel:
					// Taps here only dismiss the popup and leave the order open.
					case R.id.rl_layout:
						if (confirmPopWindow != null) {
							confirmPopWindow.dissmiss();
						}
						break;
				}
			}
		};
		((TextView) contentView.findViewById(R.id.tv_dialog_title)).setText("确定取消该订单?");
		contentView.findViewById(R.id.btn_positive).setOnClickListener(onClickListener);
		contentView.findViewById(R.id.btn_negative).setOnClickListener(onClickListener);
		contentView.findViewById(R.id.rl_layout).setOnClickListener(onClickListener);
		
		int width = LinearLayout.LayoutParams.MATCH_PARENT;
		int height = LinearLayout.LayoutParams.MATCH_PARENT;
		
		CustomPopWindow.PopupWindowBuilder builder = new CustomPopWindow.PopupWindowBuilder(getFrameActivity());
		// Shown full size at offset 0,0, anchored to the activity's ll_container view.
		confirmPopWindow = builder.setView(contentView)
			.size(width, height)
			.create()
			.showAtLocation(getFrameActivity().findViewById(R.id.ll_container), Gravity.NO_GRAVITY, 0, 0);
	}
	
	
	@Override
	public void closeOrderSuccess(DefaultResult result, int orderId, int pos) {
		// Removes by order id, not by the position captured at request time.
		int closedPos = getPosByOrderId(orderId);
		if (closedPos >= 0) {
			orderAdapter.remove(closedPos);
		}
		
		// Carries the closed order's id. This fragment does not handle this message itself, since
		// its subscriber reacts only to the pay-success event.
		MessageEvent event = new MessageEvent("CLOSE_ORDER_SUCCESS");
		event.setDataInt(orderId);
		EventBus.getDefault().post(event);
		
		// Removing the last row switches to the blank panel with the no-orders text.
		if (orderAdapter.getData().size() <= 0) {
			hideList();
			tvBlankReason.setText("当前无订单");
		}
	}
	
	@Override
	public void closeOrderFailed(String result) {
		// The list is left unchanged, so the row stays and can be cancelled again.
		ToastUtil.show(result);
	}
	
	@Override
	protected void refreshUI() {
		
	}
}
