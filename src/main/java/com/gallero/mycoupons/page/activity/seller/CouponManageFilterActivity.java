/*
 * Shows a paged list of the seller's coupons filtered by one name, and lets the user open, edit or
 * delete each coupon. initData creates the coupon and delete workers and reads the name and its
 * filter label from the intent. initComponent builds the list and asks for page 1, and the worker
 * callbacks then append rows or show the blank view. mCurrentPage and isNoMoreData are shared by
 * refresh, load-more, the blank-view click and the callbacks, and together decide which page is
 * requested next. Updates and deletions also arrive as MessageEvent posts on the EventBus and are
 * matched to rows by coupon id.
 */
package com.gallero.mycoupons.page.activity.seller;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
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
import com.gallero.mycoupons.adapter.CouponWithActionAdapter;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.dto.seller.coupon.SellerCouponsData;
import com.gallero.mycoupons.dto.seller.coupon.SellerCouponsResult;
import com.gallero.mycoupons.event.MessageEvent;
import com.gallero.mycoupons.function.seller.coupon.DeleteCouponV2P;
import com.gallero.mycoupons.function.seller.coupon.DeleteCouponWorker;
import com.gallero.mycoupons.function.seller.coupon.SellerCouponV2P;
import com.gallero.mycoupons.function.seller.coupon.SellerCouponWorker;
import com.gallero.mycoupons.widget.CustomPopWindow;
import com.gallero.mycoupons.widget.swipe_recyclerview.ItemTouchListener;
import com.gallero.mycoupons.widget.swipe_recyclerview.SwipeMenuRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 卡券列表
 */
public class CouponManageFilterActivity extends MvpActivity
        implements View.OnClickListener, SellerCouponV2P.IView, DeleteCouponV2P.IView {

    /**
     * Request code used when the edit screen is started for a result.
     */
    private static final int REQUEST_CODE_UPDATE = 1000;

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.tv_condition)
    TextView tvCondition;

    @InjectView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.rv_coupon)
    SwipeMenuRecyclerView rvCoupon;
    @InjectView(R.id.rl_blank)
    RelativeLayout rlBlank;
    @InjectView(R.id.tv_blank_reason)
    TextView tvBlankReason;
    @InjectView(R.id.tv_blank_tip)
    TextView tvBlankTip;

    private CouponWithActionAdapter adapter;
    private CustomPopWindow confirmPopWindow;

    private SellerCouponWorker sellerCouponWorker;
    private DeleteCouponWorker deleteCouponWorker;

    /**
     * Both start empty and are replaced from the intent in initData, where getStringExtra gives
     * null for an absent extra. couponName goes with every page request, and both appear in the
     * condition line.
     */
    private String couponName = "";
    private String filterCondition = "";
    /**
     * Number of the last page requested, starting at 1. Load-more raises it before asking, and a
     * failed request lowers it again, never below 1, so the same page is asked for next time.
     */
    private int mCurrentPage = 1;
    /**
     * Set when the server reports the last page or returns an empty one, after which load-more
     * stops requesting. Refresh and the blank-view click clear it.
     */
    private boolean isNoMoreData = false;


    /**
     * Runs on the main thread. An update replaces the row with the same id in place, and a delete
     * removes it. Ids not in the list give -1 from getPosById and are ignored. If this activity is
     * registered, it also receives the delete event it posts itself, but by then the row is gone,
     * so nothing more is removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(MessageEvent messageEvent) {
        switch (messageEvent.getMessage()) {
            case "COUPON_UPDATE_SUCCESS"://卡券更新成功
                SellerCouponsData sellerCouponsData = messageEvent.getSellerCouponsData();
                if (getPosById(sellerCouponsData.getId()) >= 0) {
                    adapter.set(getPosById(sellerCouponsData.getId()), sellerCouponsData);
                }
                break;

            case "COUPON_DELETE_SUCCESS"://卡券删除成功
                if (getPosById(messageEvent.getDataInt()) >= 0) {
                    adapter.remove(getPosById(messageEvent.getDataInt()));
                }
                break;
        }
    }


    @Override
    public void tokenExpire() {

    }


    /**
     * Creates the workers with this activity as their view, so their results come back through the
     * IView callbacks. initComponent uses sellerCouponWorker and needs it to exist already.
     */
    @Override
    protected void initData() {
        super.initData();

        addPresenter(sellerCouponWorker = new SellerCouponWorker(this));
        addPresenter(deleteCouponWorker = new DeleteCouponWorker(this));

        if (getIntent() != null) {
            couponName = getIntent().getStringExtra("intent_coupon_name");
            filterCondition = getIntent().getStringExtra("intent_filter_condition");
        }
    }

    @Override
    protected void initComponent() {
        registerEventBus();
        super.initComponent();

        tvTitle.setText("卡券筛选列表");
        // Example: a label of "name" and a coupon name of "wash" give "name：wash".
        tvCondition.setText(filterCondition + "：" + couponName);

        adapter = new CouponWithActionAdapter(this, R.layout.item_coupon);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvCoupon.setLayoutManager(linearLayoutManager); // 布局管理器。
        rvCoupon.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL)); // 添加分割线。
        rvCoupon.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);

        // First request: page 1 with 10 rows. Every later request uses the same page size.
        sellerCouponWorker.getSellerCouponsFilter(mCurrentPage, 10, couponName);
    }

    @Override
    protected void initListener() {
        super.initListener();

        btnBack.setOnClickListener(this);

        adapter.setItemTouchListener(new ItemTouchListener() {
            @Override
            public void onItemClick(int position) {//查看商品
                Bundle bundle = new Bundle();
                // The whole coupon object is passed as a Serializable extra.
                bundle.putSerializable("intent_seller_coupon_data", adapter.getData().get(position));
                gotoActivityNotClose(LookGoodsActivity.class, bundle);
            }

            @Override
            public void onUpdateBtnClick(int position) {//修改商品
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_seller_coupon_data", adapter.getData().get(position));
                gotoActivityForResult(REQUEST_CODE_UPDATE, UpdateGoodsActivity.class, bundle);
            }

            @Override
            public void onDeleteBtnClick(int position) {//删除商品
                // Only opens the confirmation popup. The delete request is sent from its confirm
                // button.
                initConfirmPopView(adapter.getData().get(position).getName(),
                        adapter.getData().get(position).getId());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 100://更新卡券后，返回的结果码
                break;
        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;

            // Starts over from page 1 without clearing the adapter. The blank view is shown only
            // while the adapter is empty.
            case R.id.rl_blank:
                mCurrentPage = 1;
                isNoMoreData = false;
                sellerCouponWorker.getSellerCouponsFilter(
                        mCurrentPage, 10, couponName);
                break;
        }
    }


    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        // Example: after pages 1 and 2, mCurrentPage becomes 3. If that request fails it returns
        // to 2, so the next pull asks for 3 again.
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            if (!isNoMoreData) {
                mCurrentPage++;
                sellerCouponWorker.getSellerCouponsFilter(
                        mCurrentPage, 10, couponName);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        // Rows are cleared at once, before page 1 arrives, because the success callback only
        // appends.
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            mCurrentPage = 1;
            isNoMoreData = false;
            adapter.clear();

            sellerCouponWorker.getSellerCouponsFilter(
                    mCurrentPage, 10, couponName);
        }
    };


    /**
     * Stops both indicators, since either a refresh or a load-more may have sent the request. A
     * null page or list changes nothing else.
     */
    @Override
    public void getSellerCouponSuccess(SellerCouponsResult result) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        if (result.getPage() != null
                && result.getPage().getList() != null) {

            // An empty page also ends paging, so load-more stops even if the last-page flag is not
            // set.
            if (result.getPage().isLastPage()
                    || result.getPage().getList().size() <= 0) {
                isNoMoreData = true;
            }
            if (result.getPage().getList().size() <= 0) {//当前无数据
                // An empty page after earlier ones keeps the rows already shown. The blank view
                // appears only when nothing was loaded.
                if (adapter.getData().size() <= 0) {
                    hideList();
                    tvBlankReason.setText("当前无卡券");
                }
            } else {
                showList();
                adapter.addAll(result.getPage().getList());
            }
        }
    }

    /**
     * The error text is shown only when the list is empty. When rows are present they stay visible
     * and the message is not displayed.
     */
    @Override
    public void getSellerCouponFailed(String message) {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);

        if (adapter.getData().size() <= 0) {
            hideList();
            tvBlankReason.setText(message);
        }
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
    }


    private void showList() {
        rvCoupon.setVisibility(View.VISIBLE);
        rlBlank.setVisibility(View.GONE);
    }

    private void hideList() {
        rvCoupon.setVisibility(View.GONE);
        rlBlank.setVisibility(View.VISIBLE);
    }


    /**
     * The event is posted only when the row was found here. It carries the id so other listeners
     * can drop the same coupon.
     */
    @Override
    public void deleteCouponSuccess(DefaultResult result, int couponId) {
        ToastUtil.show("删除成功");
        if (getPosById(couponId) >= 0) {
            adapter.remove(getPosById(couponId));

            MessageEvent messageEvent = new MessageEvent("COUPON_DELETE_SUCCESS");
            messageEvent.setDataInt(couponId);
            EventBus.getDefault().post(messageEvent);
        }
    }

    /**
     * Linear search for the first row with this id. Returns -1 for a null or empty list or no
     * match, and every caller checks for a non-negative result first.
     */
    private int getPosById(int couponId) {
        List<SellerCouponsData> list = adapter.getData();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (couponId == list.get(i).getId()) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public void deleteCouponFailed(String message) {
        ToastUtil.show(message);
    }

    /**
     * Builds a new full-screen popup on each call and keeps it in confirmPopWindow. The couponName
     * parameter shadows the field, so the title names the coupon being deleted. Confirm sends the
     * delete for the captured id and closes the popup, while cancel and the backdrop rl_layout
     * only close it. The row is removed later, in deleteCouponSuccess.
     */
    private void initConfirmPopView(String couponName, int couponId) {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_dialog_two_btn, null);

        View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_positive:
                        deleteCouponWorker.deleteCoupon(couponId);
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
                        break;
                }
            }
        };

        TextView tvTitle = view.findViewById(R.id.tv_dialog_title);
        tvTitle.setText("确定删除卡券" + couponName + "？");

        view.findViewById(R.id.btn_positive).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.btn_negative).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.rl_layout).setOnClickListener(mOnClickListener);

        confirmPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create();
        confirmPopWindow.showAtLocation(findViewById(R.id.refresh_layout), Gravity.NO_GRAVITY, 0, 0);
    }


    /**
     * This layout must contain every id bound in the view injector.
     */
    @Override
    protected int layoutId() {
        return R.layout.activity_coupon_filter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
