/*
 * Shows the seller's orders as a paged list with pull-to-refresh, load-more, a blank-state panel
 * and a filter popup. initComponent wires the adapter and listeners, then asks SellerOrderWorker
 * for page 1 of 10 orders. The worker reports back through getSellerOrderSuccess or
 * getSellerOrderFailed. mCurrentPage and isNoMoreData are shared by the refresh listener, the
 * blank-panel click and those callbacks: a refresh resets them, load-more advances the page, and
 * the callbacks stop the spinners and then either append rows or show the blank panel. Searching
 * from the popup hands the entered criteria to a separate filter activity rather than filtering
 * this list.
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
import com.gallero.mycoupons.dto.seller.order.SellerAllOrdersData;
import com.gallero.mycoupons.dto.seller.order.SellerAllOrdersResult;
import com.gallero.mycoupons.function.seller.order.SellerOrderV2P;
import com.gallero.mycoupons.function.seller.order.SellerOrderWorker;
import com.gallero.mycoupons.page.activity.seller.AllOrderManageFilterActivity;
import com.gallero.mycoupons.page.activity.seller.SellerOrderDetailActivity;
import com.gallero.mycoupons.util.AnimatorUtil;
import com.gallero.mycoupons.widget.CustomPopWindow;
import com.gallero.mycoupons.widget.WithClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 订单管理界面
 **/
public class OrderManageFragment extends MvpFragment implements View.OnClickListener, SellerOrderV2P.IView {

    @InjectView(R.id.rl_filter)
    ViewGroup rlFilter;
    @InjectView(R.id.iv_arrow)
    ImageView ivArrow;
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

    private SellerOrderWorker orderWorker;//订单获取P

    /**
     * 1-based page last requested; it is advanced before a load-more request and stepped back when
     * that request fails.
     */
    private int mCurrentPage = 1;
    /**
     * Set when a response is the last page or comes back empty; while it is true, load-more only
     * closes the footer and sends no request.
     */
    private boolean isNoMoreData = false;
    /**
     * Popup from the most recent filter open; the search button dismisses it through this field.
     */
    private CustomPopWindow filterPopWindow;

    /**
     * The arguments are an empty Bundle, because the fragment needs no input to load its orders.
     */
    public static OrderManageFragment newInstance() {
        OrderManageFragment fragment = new OrderManageFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_order_manage;
    }

    @Override
    protected void initComponent() {
        // The worker is registered as a presenter and also kept in orderWorker, so the listeners
        // below can request pages from it.
        addPresenter(orderWorker = new SellerOrderWorker(getFrameActivity()));
        LinearLayoutManager manager = new LinearLayoutManager(getFrameActivity());
        ordersAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the tapped order itself, as a Serializable, to the detail screen under
                // intent_seller_order_data.
                bundle.putSerializable("intent_seller_order_data",ordersAdapter.getItem(position));
                gotoActivityNotClose(SellerOrderDetailActivity.class,bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        rvOrder.setLayoutManager(manager);
        rvOrder.setAdapter(ordersAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        rlBlank.setOnClickListener(this);
        rlFilter.setOnClickListener(this);

        // First load asks for page 1 with 10 orders per page; every later request here uses the
        // same page size.
        orderWorker.getSellerOrder(mCurrentPage,10);
    }

    @Override
    protected void refreshUI() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_filter:
                // The arrow animation opens here and is closed by the popup's dismiss listener, so
                // the arrow follows the popup whichever way it is closed.
                AnimatorUtil.openFilterAnimator(ivArrow);
                showFilterPopWindow();
                break;
            case R.id.rl_blank:
                // The blank panel is only shown while the adapter is empty, so a retry from it
                // just resets paging and requests page 1, with no rows to clear.
                mCurrentPage = 1;
                isNoMoreData = false;
                orderWorker.getSellerOrder(mCurrentPage,10);
                break;
        }
    }

    /**
     * 筛选弹出框
     */
    private void showFilterPopWindow() {
        // Each call inflates a fresh popup layout, so the fields start empty every time the filter
        // opens.
        View popView = LayoutInflater.from(getFrameActivity()).inflate(R.layout.pop_order_filter,null);
        final WithClearEditText etOrderNo = (WithClearEditText) popView.findViewById(R.id.et_order_no);
        final WithClearEditText etOrderUser = (WithClearEditText) popView.findViewById(R.id.et_order_user);
        final WithClearEditText etCouponType = (WithClearEditText) popView.findViewById(R.id.et_coupon_type);
        final WithClearEditText etCouponName = (WithClearEditText) popView.findViewById(R.id.et_coupon_name);

        popView.findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()){
                    case R.id.btn_search:
                        // Only non-empty fields go into the Bundle, and notEmpty records whether
                        // at least one did. For example, entering only a user name gives the
                        // single key intent_order_user_name and opens the filter screen.
                        boolean notEmpty = false;
                        Bundle bundle = new Bundle();
                        if (!TextUtils.isEmpty(etOrderNo.getText().toString())){
                            bundle.putString("intent_order_no",etOrderNo.getText().toString());
                            notEmpty = true;
                        }
                        if (!TextUtils.isEmpty(etOrderUser.getText().toString())){
                            bundle.putString("intent_order_user_name",etOrderUser.getText().toString());
                            notEmpty = true;
                        }
                        if (!TextUtils.isEmpty(etCouponType.getText().toString())){
                            bundle.putString("intent_coupon_type",etCouponType.getText().toString());
                            notEmpty = true;
                        }
                        if (!TextUtils.isEmpty(etCouponName.getText().toString())){
                            bundle.putString("intent_coupon_name",etCouponName.getText().toString());
                            notEmpty = true;
                        }
                        if (notEmpty){
                            gotoActivityNotClose(AllOrderManageFilterActivity.class,bundle);
                            // filterPopWindow is assigned by the builder chain below, after this
                            // listener is attached.
                            if (filterPopWindow != null){
                                filterPopWindow.dissmiss();
                            }
                        }else{
                            ToastUtil.show("请输入筛选条件");
                        }
                        break;
                }
            }
        });

        // Built full width and at content height, anchored below the filter bar, and kept in
        // filterPopWindow so the search button can dismiss it.
        filterPopWindow = new CustomPopWindow.PopupWindowBuilder(getFrameActivity())
                .setView(popView)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        AnimatorUtil.closeFilterAnimator(ivArrow);
                    }
                })
                .size(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(rlFilter);
    }

    /**
     * Serves both pull-down refresh and pull-up load-more on refreshLayout.
     */
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // The page is advanced before the request, and getSellerOrderFailed undoes the step if
            // the request fails.
            if (!isNoMoreData) {
                mCurrentPage++;
                orderWorker.getSellerOrder(mCurrentPage,10);
            }else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            mCurrentPage = 1;
            isNoMoreData = false;
            // Clearing before requesting page 1 stops getSellerOrderSuccess, which only appends,
            // from duplicating the rows already shown.
            ordersAdapter.clear();
            orderWorker.getSellerOrder(mCurrentPage,10);
        }
    };

    /**
     * Each row shows the order number and user name. An empty value clears the recycled text.
     */
    private QuickAdapter<SellerAllOrdersData> ordersAdapter = new QuickAdapter<SellerAllOrdersData>(getFrameActivity(),R.layout.item_seller_order) {
        @Override
        protected void convert(BaseAdapterHelper helper, SellerAllOrdersData item) {
            if (!TextUtils.isEmpty(item.getOrderNumber())) {
                helper.getTextView(R.id.tv_order_no).setText(item.getOrderNumber() + "");
            } else {
                helper.getTextView(R.id.tv_order_no).setText("");
            }
            if (!TextUtils.isEmpty(item.getUserName())) {
                helper.getTextView(R.id.tv_user_name).setText(item.getUserName());
            } else {
                helper.getTextView(R.id.tv_user_name).setText("");
            }
        }
    };

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getSellerOrderSuccess(SellerAllOrdersResult result){
        // Both spinners are stopped on each success, because the same callback serves the first
        // load, refresh and load-more.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // A missing page or list leaves the rows and paging flags untouched; only the spinners
        // stop.
        if (result.getPage() != null && result.getPage().getList() != null){
            // An empty page also counts as the end. For example, page 4 coming back with no rows
            // stops further load-more requests.
            if (result.getPage().isLastPage() || result.getPage().getList().size()<= 0){//如果为最后一页
                isNoMoreData = true;
            }
            if (result.getPage().getList().size()<=0){//总列表没数据
                // An empty page after earlier pages keeps the existing rows; the blank panel
                // appears only when nothing has been loaded at all.
                if (ordersAdapter.getData().size()<=0){
                    hideList();
                    tvBlankReason.setText("当前无订单");
                }
            }else {
                showList();
                ordersAdapter.addAll(result.getPage().getList());
            }
        }
    }

    @Override
    public void getSellerOrderFailed(String message){
        // Passing false marks the refresh or load-more as failed rather than finished normally.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        if (ordersAdapter.getData().size()<=0){//判断适配器中是否有数据
            hideList();
            tvBlankReason.setText(message);
        }
        if (mCurrentPage > 1) { //失败后页数回退
            // For example, a failed request for page 3 sets the page back to 2, so the next
            // load-more asks for page 3 again; page 1 stays at 1.
            mCurrentPage--;
        }
    }

    /**
     * showList and hideList set opposite visibilities, so exactly one of the list and the blank
     * panel is visible.
     */
    private void showList(){
        rvOrder.setVisibility(View.VISIBLE);
        rlBlank.setVisibility(View.GONE);
    }

    private void hideList(){
        rvOrder.setVisibility(View.GONE);
        rlBlank.setVisibility(View.VISIBLE);
    }

    @Override
    public void tokenExpire() {

    }
}
