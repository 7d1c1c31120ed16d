/*
 * Shows the seller's orders in a pull-to-refresh list loaded ten per page, with a blank panel for
 * empty or failed loads and a search popup. initComponent creates the SellerOrderWorker presenter,
 * wires the listeners and requests page 1. Refresh, load-more and a tap on the blank panel all
 * call getSellerOrder with mCurrentPage, and the worker answers through getSellerOrderSuccess,
 * getSellerOrderFailed or tokenExpire. Load-more raises mCurrentPage before its request, and the
 * failure paths step it back. A successful load appends rows, and a last or empty page sets
 * isNoMoreData. Tapping a row opens the order detail screen, and the popup forwards its search
 * terms to the filter screen.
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
import com.gallero.mycoupons.page.activity.seller.SellerAllOrderDetailActivity;
import com.gallero.mycoupons.util.AnimatorUtil;
import com.gallero.mycoupons.util.ArithUtils;
import com.gallero.mycoupons.util.LoginUtil;
import com.gallero.mycoupons.util.TextHelper;
import com.gallero.mycoupons.widget.CustomPopWindow;
import com.gallero.mycoupons.widget.WithClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 商户中心全部订单Frg
 */
public class AllOrderManageFragment extends MvpFragment implements View.OnClickListener, SellerOrderV2P.IView {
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
    /**
     * Next page to request, starting at 1. Every request passes a fixed page size of 10.
     */
    private int mCurrentPage = 1;//当前页数
    /**
     * Once true, load-more stops asking the worker for pages. Only a refresh or a retry from the
     * blank panel clears it.
     */
    private boolean isNoMoreData = false;//是否加载完毕
    private SellerOrderWorker orderWorker;
    private CustomPopWindow filterPopWindow;//列表筛选

    /**
     * OnRefreshLoadMoreListener上拉加载及下拉刷新回调
     */
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Example: pages 1 and 2 are loaded, so mCurrentPage is 2. The gesture raises it to 3
            // and requests page 3. If that request fails, getSellerOrderFailed brings it back to
            // 2.
            if (!isNoMoreData) {
                mCurrentPage++;
                orderWorker.getSellerOrder(mCurrentPage, 10);
            } else {//没有数据了
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Success only appends rows, so the adapter is cleared here. Without that, reloading
            // page 1 would duplicate the existing rows.
            mCurrentPage = 1;
            isNoMoreData = false;
            ordersAdapter.clear();
            orderWorker.getSellerOrder(mCurrentPage, 10);
        }
    };
    /**
     * 订单列表适配器
     */
    private QuickAdapter<SellerAllOrdersData> ordersAdapter = new QuickAdapter<SellerAllOrdersData>(getFrameActivity(), R.layout.item_seller_order) {
        @Override
        protected void convert(BaseAdapterHelper helper, SellerAllOrdersData item) {
            // Every text field is set explicitly, including to "" when empty, because recycled
            // rows would otherwise keep the previous order's text.
            if (!TextUtils.isEmpty(item.getOrderNumber()))
                helper.getTextView(R.id.tv_order_no).setText(TextHelper.formatOrderNo(item.getOrderNumber()));//转换订单号,加上空格提高可读性
            else
                helper.getTextView(R.id.tv_order_no).setText("");
            if (!TextUtils.isEmpty(item.getUserName()))
                helper.getTextView(R.id.tv_user_name).setText(item.getUserName());
            else
                helper.getTextView(R.id.tv_user_name).setText("");
            if (!TextUtils.isEmpty(item.getPhone()))
                helper.getTextView(R.id.tv_user_phone).setText(item.getPhone());
            else
                helper.getTextView(R.id.tv_user_phone).setText("");
            // The money value is rounded to two decimals, and "" + turns it into the string the
            // helper sets.
            helper.setText(R.id.tv_order_money, "" + ArithUtils.saveTwoDecimals(item.getMoney()));
        }
    };

    /**
     * The arguments bundle is empty, and nothing in this class reads it.
     */
    public static AllOrderManageFragment newInstance() {
        AllOrderManageFragment fragment = new AllOrderManageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_all_order_manage;
    }

    @Override
    protected void initComponent() {
        orderWorker = new SellerOrderWorker(getFrameActivity());
        addPresenter(orderWorker);
        rlFilter.setOnClickListener(this);
        rlBlank.setOnClickListener(this);
        ordersAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The whole order object is passed to the detail screen as a Serializable extra,
                // so the detail screen needs no further fetch by id.
                bundle.putSerializable("intent_seller_all_order_data", (SellerAllOrdersData) ordersAdapter.getItem(position));
                gotoActivityNotClose(SellerAllOrderDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getFrameActivity());
        rvOrder.setLayoutManager(layoutManager);
        rvOrder.setAdapter(ordersAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);

        // First load of page 1. Its result arrives through the IView callbacks below.
        orderWorker.getSellerOrder(mCurrentPage, 10);
    }

    @Override
    protected void refreshUI() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The arrow animation opened here is closed by the popup's dismiss listener in
            // showFilterPopWindow.
            case R.id.rl_filter:
                AnimatorUtil.openFilterAnimator(ivArrow);
                showFilterPopWindow();
                break;
            // The blank panel is shown only while the adapter is empty, so restarting at page 1
            // without clearing the adapter cannot duplicate rows.
            case R.id.rl_blank://网络错误，重新加载
                mCurrentPage = 1;
                isNoMoreData = false;
                orderWorker.getSellerOrder(mCurrentPage, 10);
                break;
        }
    }

    /**
     * 显示筛选弹窗
     */
    private void showFilterPopWindow() {
        // A fresh view is inflated on each open, so the search fields start empty. filterPopWindow
        // is replaced by the newly built popup.
        View filterView = LayoutInflater.from(getFrameActivity()).inflate(R.layout.pop_order_filter, null);
        WithClearEditText etOrderNo = (WithClearEditText) filterView.findViewById(R.id.et_order_no);
        WithClearEditText etOrderUser = (WithClearEditText) filterView.findViewById(R.id.et_order_user);
        filterView.findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_search://搜索订单
                        Bundle bundle = new Bundle();
                        boolean conditionSuccess = false;//是否满足搜索条件
                        if (!TextUtils.isEmpty(etOrderNo.getText().toString())) {//有输入订单号
                            bundle.putString("intent_order_no", etOrderNo.getText().toString());
                            conditionSuccess = true;
                        }
                        if (!TextUtils.isEmpty(etOrderUser.getText().toString())) {//有输入用户名称
                            bundle.putString("intent_order_user_name", etOrderUser.getText().toString());
                            conditionSuccess = true;
                        }
                        // Either term alone is enough. For example, entering only a user name
                        // sends a bundle holding just intent_order_user_name. With neither term,
                        // the popup stays open and a toast asks for input.
                        if (conditionSuccess) {
                            gotoActivityNotClose(AllOrderManageFilterActivity.class, bundle);
                            if (filterPopWindow != null)
                                filterPopWindow.dissmiss();
                        } else
                            ToastUtil.show("请输入筛选条件");
                        break;
                }
            }
        });
        // The dismiss listener runs however the popup closes, so the arrow is restored whether it
        // closes after a search or by being dismissed.
        filterPopWindow = new CustomPopWindow.PopupWindowBuilder(getFrameActivity())
                .setView(filterView)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //恢复筛选按钮箭头状态
                        AnimatorUtil.closeFilterAnimator(ivArrow);
                    }
                })
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(rlFilter);
    }


    @Override
    public void getSellerOrderSuccess(SellerAllOrdersResult result) {
        // Both indicators are finished because this one callback serves both refresh and
        // load-more.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // The indicators are already stopped before this early return, so a reply without a page
        // or list simply leaves the current rows and the page number as they are.
        if (result.getPage() == null || result.getPage().getList() == null)
            return;
        // Example: page 3 comes back empty while 20 rows are shown. isNoMoreData becomes true, the
        // list stays visible, and the next load-more ends with no request.
        if (result.getPage().isLastPage() || (result.getPage().getList().size() <= 0))//是否是最后一页
            isNoMoreData = true;
        if (result.getPage().getList().size() <= 0) {
            // "No orders" replaces the list only when nothing has loaded at all, so an empty later
            // page never hides earlier rows.
            if (ordersAdapter.getData().size() <= 0) {//当前没有订单
                hideList();
                tvBlankReason.setText("当前无订单");
            }
        } else {
            showList();
            ordersAdapter.addAll(result.getPage().getList());
        }
    }

    @Override
    public void getSellerOrderFailed(String errMsg) {
        // Passing false marks the gesture as failed rather than completed.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        // If rows are already shown, they stay on screen and errMsg is not displayed.
        if (ordersAdapter.getData().size() <= 0) {//当前没有订单
            hideList();
            tvBlankReason.setText(errMsg);
        }
        // Page 1 is never decremented, so the next attempt always asks for at least page 1.
        if (mCurrentPage > 1)//不是第一页,回滚页数
            mCurrentPage--;
    }

    @Override
    public void tokenExpire() {
        // Stops the indicators and steps the page back, as on a failed request.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        // Unlike getSellerOrderFailed, this path leaves the list and the blank panel as they are.
        if (mCurrentPage > 1)//不是第一页,回滚页数
            mCurrentPage--;
        LoginUtil.tokenExpire(getFrameActivity());
    }

    @Override
    public void showLoading() {
    }

    /**
     * 显示列表，隐藏加载错误布局
     */
    private void showList() {
        // Both this method and hideList switch the two views together, so exactly one of the list
        // and the blank panel is visible after either call.
        rvOrder.setVisibility(View.VISIBLE);
        rlBlank.setVisibility(View.GONE);
    }

    /**
     * 隐藏列表，显示加载错误布局
     */
    private void hideList() {
        rvOrder.setVisibility(View.GONE);
        rlBlank.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
    }
}
