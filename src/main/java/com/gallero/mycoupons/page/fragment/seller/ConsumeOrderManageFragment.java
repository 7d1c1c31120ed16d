/*
 * Shows a seller's consume orders as a paged list with pull-to-refresh and load-more, plus a
 * drop-down filter that opens a separate results screen. initComponent wires the views and a
 * SellerConsumeOrderWorker, then asks for page 1. The worker answers through
 * getSellerOrderSuccess, getSellerOrderFailed or tokenExpire. mCurrentPage and isNoMoreData are
 * shared by the refresh listener, the blank-view click and these callbacks. Because the adapter
 * only grows on success, a refresh must clear it first. Tapping a row opens the order detail
 * screen with that item.
 */
package com.gallero.mycoupons.page.fragment.seller;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpFragment;
import com.library.base.util.ToastUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.dto.seller.order.SellerConsumeOrdersData;
import com.gallero.mycoupons.dto.seller.order.SellerConsumeOrdersResult;
import com.gallero.mycoupons.function.seller.order.SellerConsumeOrderV2P;
import com.gallero.mycoupons.function.seller.order.SellerConsumeOrderWorker;
import com.gallero.mycoupons.page.activity.seller.ConsumeOrderManageFilterActivity;
import com.gallero.mycoupons.page.activity.seller.SellerOrderDetailActivity;
import com.gallero.mycoupons.util.AnimatorUtil;
import com.gallero.mycoupons.util.LoginUtil;
import com.gallero.mycoupons.util.TextHelper;
import com.gallero.mycoupons.widget.CustomPopWindow;
import com.gallero.mycoupons.widget.WithClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class ConsumeOrderManageFragment extends MvpFragment implements View.OnClickListener, SellerConsumeOrderV2P.IView {

    @InjectView(R.id.rl_filter)         ViewGroup rlFilter;
    @InjectView(R.id.iv_arrow)          ImageView ivArrow;
    @InjectView(R.id.rv_order)          RecyclerView rvOrder;
    @InjectView(R.id.refresh_layout)    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.rl_blank)          RelativeLayout rlBlank;
    @InjectView(R.id.tv_blank_reason)   TextView tvBlankReason;
    @InjectView(R.id.tv_blank_tip)      TextView tvBlankTip;

    /**
     * Page number of the latest request, starting at 1. Every request asks for 10 orders per page.
     */
    private int mCurrentPage = 1;
    /**
     * A new popup replaces this each time the filter is opened. The search button uses it to
     * dismiss the one currently shown.
     */
    private CustomPopWindow filterPopWindow;
    /**
     * Set once a response reports the last page or returns no rows. Load-more then stops
     * requesting and only marks the end, until a refresh or a blank-view click resets it.
     */
    private boolean isNoMoreData = false;
    private SellerConsumeOrderWorker orderWorker;

    public static ConsumeOrderManageFragment newInstance(){
        ConsumeOrderManageFragment fragment = new ConsumeOrderManageFragment();
        Bundle bundle = new Bundle();

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void refreshUI() {

    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_consume_order_manage;
    }

    @Override
    protected void initComponent() {
        orderWorker = new SellerConsumeOrderWorker(getFrameActivity());
        addPresenter(orderWorker);

        rlFilter.setOnClickListener(this);
        rlBlank.setOnClickListener(this);

        // ordersAdapter is built by a field initializer, so it already exists here even though its
        // declaration comes later in the class.
        ordersAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The whole row item is passed to the detail screen under this key, so
                // SellerConsumeOrdersData must be Serializable for putSerializable to accept it.
                bundle.putSerializable("intent_seller_order_data", ordersAdapter.getItem(position));
                gotoActivityNotClose(SellerOrderDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getFrameActivity());
        rvOrder.setLayoutManager(manager);
        rvOrder.setAdapter(ordersAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);

        // Initial load of the first page. The result arrives later through getSellerOrderSuccess
        // or getSellerOrderFailed.
        orderWorker.getSellerOrder(mCurrentPage, 10);
    }


    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // The page number is advanced before the request. If the request fails,
            // getSellerOrderFailed steps it back so the next load-more retries the same page.
            if (!isNoMoreData) {
                mCurrentPage++;
                orderWorker.getSellerOrder(mCurrentPage, 10);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // A refresh restarts at page 1 and clears the rows first, since getSellerOrderSuccess
            // only appends.
            mCurrentPage = 1;
            isNoMoreData = false;
            ordersAdapter.clear();
            orderWorker.getSellerOrder(mCurrentPage, 10);
        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_blank:
                // Retry from the blank view reloads page 1 without clearing the adapter. The
                // adapter is already empty here, because hideList is only called when it holds no
                // rows.
                mCurrentPage = 1;
                isNoMoreData = false;
                orderWorker.getSellerOrder(mCurrentPage, 10);
                break;
            case R.id.rl_filter:
                // The arrow animates open here and animates closed from the popup's dismiss
                // listener.
                AnimatorUtil.openFilterAnimator(ivArrow);
                showFilterPopWindow();
                break;
            default:
                break;
        }
    }



    private void showFilterPopWindow() {
        // The content view is inflated anew on each open, so the four fields start empty every
        // time.
        View contentView = LayoutInflater.from(getFrameActivity()).inflate(R.layout.pop_order_consume_filter, null);
        final WithClearEditText etOrderNo = (WithClearEditText) contentView.findViewById(R.id.et_order_no);
        final WithClearEditText etOrderUser = (WithClearEditText) contentView.findViewById(R.id.et_order_user);
        final WithClearEditText etCouponType = (WithClearEditText) contentView.findViewById(R.id.et_coupon_type);
        final WithClearEditText etCouponName = (WithClearEditText) contentView.findViewById(R.id.et_coupon_name);
        contentView.findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.btn_search:
                        // flag records whether any field was filled. Only non-empty fields go into
                        // the bundle, so the filter screen receives just the criteria that were
                        // entered.
                        boolean flag = false;
                        Bundle bundle = new Bundle();
                        if (!TextUtils.isEmpty(etOrderNo.getText().toString())) {
                            bundle.putString("intent_order_no", etOrderNo.getText().toString());
                            flag = true;
                        }
                        if (!TextUtils.isEmpty(etOrderUser.getText().toString())) {
                            bundle.putString("intent_order_user_name", etOrderUser.getText().toString());
                            flag = true;
                        }
                        if (!TextUtils.isEmpty(etCouponType.getText().toString())) {
                            bundle.putString("intent_coupon_type", etCouponType.getText().toString());
                            flag = true;
                        }
                        if (!TextUtils.isEmpty(etCouponName.getText().toString())) {
                            bundle.putString("intent_coupon_name", etCouponName.getText().toString());
                            flag = true;
                        }

                        // With no criteria entered, the popup stays open and a toast asks for a
                        // filter condition.
                        if (flag) {
                            gotoActivityNotClose(ConsumeOrderManageFilterActivity.class, bundle);
                            if (filterPopWindow != null) {
                                filterPopWindow.dissmiss();
                            }
                        }else{
                            ToastUtil.show("请输入筛选条件");
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        filterPopWindow = new CustomPopWindow.PopupWindowBuilder(getFrameActivity())
                .setView(contentView)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        AnimatorUtil.closeFilterAnimator(ivArrow);
                    }
                })
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create().showAsDropDown(rlFilter);
    }

    @Override
    public void getSellerOrderSuccess(SellerConsumeOrdersResult result) {
        // Both indicators are finished whichever one started the request.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // A response with no page or no list changes nothing beyond stopping the indicators.
        if (result.getPage() != null && result.getPage().getList() != null) {
            // Example: a last page with 4 rows sets isNoMoreData and still appends those 4. An
            // empty page also ends paging.
            if (result.getPage().isLastPage() || result.getPage().getList().size() <= 0) {
                isNoMoreData = true;
            }
            if (result.getPage().getList().size() <= 0) {
                // An empty page shows the blank view only when nothing was loaded before, so
                // earlier pages stay visible after an empty load-more.
                if (ordersAdapter.getData().size() <= 0) {
                    hideList();
                    tvBlankReason.setText("当前无订单");
                }
            } else {
                showList();
                ordersAdapter.addAll(result.getPage().getList());
            }
        }
    }

    @Override
    public void getSellerOrderFailed(String error) {
        // Passing false finishes both indicators as failed.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        // The error text replaces the list only when no rows are loaded. Otherwise the loaded rows
        // stay visible.
        if (ordersAdapter.getData().size() <= 0) {
            hideList();
            tvBlankReason.setText(error);
        }
        // Undoes the increment from onLoadMore. For example, a failed request for page 3 leaves
        // mCurrentPage at 2, so the next load-more asks for page 3 again. Page 1 is never
        // decremented.
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
    }

    @Override
    public void tokenExpire() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);

        // Stops the indicators without touching the list and hands expired-token handling to
        // LoginUtil.
        LoginUtil.tokenExpire(getFrameActivity());
    }

    /**
     * showList and hideList switch between the order list and the blank view, and exactly one of
     * the two is visible after either call.
     */
    private void showList() {
        rvOrder.setVisibility(View.VISIBLE);
        rlBlank.setVisibility(View.GONE);
    }

    private void hideList() {
        rvOrder.setVisibility(View.GONE);
        rlBlank.setVisibility(View.VISIBLE);
    }


    /**
     * Each text is cleared when its value is empty, so a recycled row keeps no earlier text. The
     * order number and phone go through TextHelper formatting first.
     */
    private QuickAdapter<SellerConsumeOrdersData> ordersAdapter = new QuickAdapter<SellerConsumeOrdersData>(getFrameActivity(), R.layout.item_seller_consume_order) {
        @Override
        protected void convert(BaseAdapterHelper helper, SellerConsumeOrdersData item) {
            // Text views are looked up per call through the helper, and each of the four fields is
            // set on every bind.
            if (!TextUtils.isEmpty(item.getOrderNumber())) {
                helper.getTextView(R.id.tv_order_no).setText(TextHelper.formatOrderNo(item.getOrderNumber()));
            } else {
                helper.getTextView(R.id.tv_order_no).setText("");
            }
            if (!TextUtils.isEmpty(item.getUserName())) {
                helper.getTextView(R.id.tv_user_name).setText(item.getUserName());
            } else {
                helper.getTextView(R.id.tv_user_name).setText("");
            }
            if (!TextUtils.isEmpty(item.getPhone())) {
                helper.getTextView(R.id.tv_user_phone).setText(TextHelper.formatPhone(item.getPhone()));
            } else {
                helper.getTextView(R.id.tv_user_phone).setText("");
            }
            if (!TextUtils.isEmpty(item.getCardName())) {
                helper.getTextView(R.id.tv_goods_name).setText(item.getCardName());
            } else {
                helper.getTextView(R.id.tv_goods_name).setText("");
            }

        }
    };

    /**
     * No loading indicator is shown here. Progress is visible only through the refresh layout,
     * which the callbacks above finish.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
