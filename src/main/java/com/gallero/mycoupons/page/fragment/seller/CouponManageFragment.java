/*
 * Shows a seller's coupons in a paged list with pull-to-refresh and load-more, plus a filter
 * popup, an add button and view, update and delete actions on each item. initComponent creates two
 * workers, registers them as presenters, wires the listeners and requests page 1 with 10 items.
 * Results come back through getSellerCouponSuccess and getSellerCouponFailed, which either append
 * to the adapter or show the blank panel. The refresh listener, the blank-panel click and those
 * callbacks all read and write mCurrentPage and isNoMoreData. A delete goes through a confirmation
 * popup and removes the item by id, either from the worker callback or from an EventBus message.
 */
package com.gallero.mycoupons.page.fragment.seller;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpFragment;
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
import com.gallero.mycoupons.page.activity.seller.AddGoodsActivity;
import com.gallero.mycoupons.page.activity.seller.CouponManageFilterActivity;
import com.gallero.mycoupons.page.activity.seller.LookGoodsActivity;
import com.gallero.mycoupons.page.activity.seller.UpdateGoodsActivity;
import com.gallero.mycoupons.util.AnimatorUtil;
import com.gallero.mycoupons.widget.CustomPopWindow;
import com.gallero.mycoupons.widget.WithClearEditText;
import com.gallero.mycoupons.widget.swipe_recyclerview.ItemTouchListener;
import com.gallero.mycoupons.widget.swipe_recyclerview.SwipeMenuRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponManageFragment extends MvpFragment implements View.OnClickListener, SellerCouponV2P.IView, DeleteCouponV2P.IView {
    /**
     * The eight views below are written by CouponManageFragment$$ViewInjector by id. They are
     * package-private so that the injector, which is in the same package, can assign them.
     */
    @InjectView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.rl_filter)
    ViewGroup rlFilter;
    @InjectView(R.id.iv_arrow)
    ImageView ivArrow;
    @InjectView(R.id.rv_coupon)
    SwipeMenuRecyclerView rvCoupon;
    @InjectView(R.id.btn_add)
    Button btnAdd;
    @InjectView(R.id.rl_blank)
    RelativeLayout rlBlank;
    @InjectView(R.id.tv_blank_reason)
    TextView tvBlankReason;
    @InjectView(R.id.tv_blank_tip)
    TextView tvBlankTip;

    /**
     * Holds every coupon loaded so far, across all pages. getPosById searches its data to turn a
     * coupon id into a list position.
     */
    private CouponWithActionAdapter adapter;
    private SellerCouponWorker sellerCouponWorker;
    private DeleteCouponWorker deleteCouponWorker;
    /**
     * The last page requested, counting from 1. Load-more raises it before sending the request,
     * and a failed request lowers it again.
     */
    private int mCurrentPage = 1;                                   //当前页数

    /**
     * Each field keeps the popup most recently shown, so the click handlers inside it can dismiss
     * it. A new popup replaces the field every time one is opened.
     */
    private CustomPopWindow filterPopWindow, confirmPopWindow;
    /**
     * Set to true when a page comes back marked last or empty. Refresh and the blank-panel retry
     * set it back to false.
     */
    private boolean isNoMoreData = false;   //是否没有更多数据
    /**
     * Both request codes are passed to gotoActivityForResult. onActivityResult branches only on
     * resultCode, so the two codes are never told apart.
     */
    private static final int REQUEST_CODE_UPDATE = 1000;
    private static final int REQUEST_CODE_ADD = 1002;

    /**
     * EventBus delivers this on the main thread, and only after registerEventBus has run in
     * initComponent. Any message string other than the two cases is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(MessageEvent messageEvent) {
        switch (messageEvent.getMessage()) {
            case "COUPON_DELETE_SUCCESS":
                int id = messageEvent.getDataInt();
                // A delete can arrive both here and through deleteCouponSuccess. Whichever comes
                // second finds no matching id (-1) and removes nothing.
                if (getPosById(id) >= 0)
                    adapter.remove(getPosById(id));
                break;
            case "COUPON_UPDATE_SUCCESS":
                SellerCouponsData couponsData = messageEvent.getSellerCouponsData();
                // The updated coupon replaces the item at the same position. If a coupon with that
                // id is not among the loaded items, the event is dropped.
                if (getPosById(couponsData.getId()) >= 0)
                    adapter.set(getPosById(couponsData.getId()), couponsData);
                break;
        }
    }

    /**
     * Linear search that returns the first index whose id matches. It returns -1 for a null or
     * empty list or when nothing matches. Example: with loaded ids [7, 3, 9], an id of 3 returns
     * 1.
     */
    private int getPosById(int id) {
        List<SellerCouponsData> datas = adapter.getData();
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                if (id == datas.get(i).getId()) {
                    return i;
                }
            }
            return -1;
        }
        return -1;

    }

    /**
     * The fragment gets an empty arguments Bundle, so no parameters are passed in.
     */
    public static CouponManageFragment newInstance() {
        CouponManageFragment fragment = new CouponManageFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_coupon_manage;
    }

    @Override
    protected void initComponent() {
        // The workers are created before the listeners and the first request use them.
        // addPresenter hands them to MvpFragment.
        sellerCouponWorker = new SellerCouponWorker(getFrameActivity());
        addPresenter(sellerCouponWorker);
        deleteCouponWorker = new DeleteCouponWorker(getFrameActivity());
        addPresenter(deleteCouponWorker);
        registerEventBus();
        rlFilter.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        rlBlank.setOnClickListener(this);
        // The adapter must be attached before getSellerCoupons is called, because the result
        // callbacks read and add to its data.
        adapter = new CouponWithActionAdapter(getFrameActivity(), R.layout.item_coupon);
        // Each callback reads the item at the given position from the adapter's current data.
        adapter.setItemTouchListener(new ItemTouchListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_seller_coupon_data", adapter.getData().get(position));
                gotoActivityNotClose(LookGoodsActivity.class, bundle);
            }

            @Override
            public void onUpdateBtnClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_seller_coupon_data", adapter.getData().get(position));
                gotoActivityForResult(REQUEST_CODE_UPDATE, UpdateGoodsActivity.class, bundle);
            }

            @Override
            public void onDeleteBtnClick(int position) {
                // Only opens the confirmation popup, passing the name for the prompt and the id
                // for the request. Nothing is deleted until the user confirms.
                initConfirmPopView(adapter.getData().get(position).getName(), adapter.getData().get(position).getId());
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getFrameActivity());
        rvCoupon.setLayoutManager(manager);
        rvCoupon.addItemDecoration(new DividerItemDecoration(getFrameActivity(), DividerItemDecoration.VERTICAL));
        rvCoupon.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        // The first request asks for page 1 with 10 items, the same page size every later request
        // uses.
        sellerCouponWorker.getSellerCoupons(mCurrentPage, 10);
    }

    @Override
    protected void refreshUI() {

    }

    /**
     * 刷新加载回调接口
     */
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        // The page number goes up before the request is sent. If the request fails,
        // getSellerCouponFailed lowers it back. When isNoMoreData is set, no request is made and
        // the layout just shows that there is no more data.
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            if (!isNoMoreData) {
                mCurrentPage++;
                sellerCouponWorker.getSellerCoupons(mCurrentPage, 10);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // The page number and the flag are reset and the adapter is cleared before the
            // request, so a successful result fills an empty list starting at page 1.
            mCurrentPage = 1;
            isNoMoreData = false;
            adapter.clear();
            sellerCouponWorker.getSellerCoupons(mCurrentPage, 10);
        }

    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 100:
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_filter:
                // The arrow animation opens here. The popup's dismiss listener closes it again.
                AnimatorUtil.openFilterAnimator(ivArrow);
                showFilterPopWindow();
                break;
            case R.id.btn_add:
                gotoActivityForResult(REQUEST_CODE_ADD, AddGoodsActivity.class, new Bundle());
                break;
            case R.id.rl_blank:
                // Retries from page 1 without clearing the adapter. This still starts from an
                // empty list, because hideList, which shows this panel, is only called while the
                // adapter is empty.
                mCurrentPage = 1;
                isNoMoreData = false;
                sellerCouponWorker.getSellerCoupons(mCurrentPage, 10);
                break;
        }
    }

    /**
     * 弹出选择框  传递条件 跳对应的列表界面
     */
    private void showFilterPopWindow() {
        // Inflated without a parent, so every open builds a new content view and a new set of
        // input fields.
        View contentView = LayoutInflater.from(getFrameActivity()).inflate(R.layout.pop_coupon_filter, null);

        final WithClearEditText etCouponName = (WithClearEditText) contentView.findViewById(R.id.et_coupon_name);
        final WithClearEditText businessNameEdit = (WithClearEditText) contentView.findViewById(R.id.et_business_name);
        final WithClearEditText businessPhoneEdit = (WithClearEditText) contentView.findViewById(R.id.et_business_phone);

        contentView.findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_search:
                        // 根据筛选条件 查询数据
                        if (!TextUtils.isEmpty(etCouponName.getText().toString())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("intent_coupon_name", etCouponName.getText().toString());
                            bundle.putString("intent_filter_condition", "卡券名称");
                            if (filterPopWindow != null)
                                filterPopWindow.dissmiss();
                            gotoActivityNotClose(CouponManageFilterActivity.class, bundle);
                        } else {
                            ToastUtil.show("请输入筛选条件");
                        }
                        break;
                }
            }
        });

        // Full width, height wrapped to its content, shown as a dropdown under rlFilter.
        // Dismissing it, whether from the search button or by any other route, runs
        // closeFilterAnimator on the arrow.
        filterPopWindow = new CustomPopWindow.PopupWindowBuilder(getFrameActivity())
                .setView(contentView)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        AnimatorUtil.closeFilterAnimator(ivArrow);
                    }
                })
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//显示大小
                .create()
                .showAsDropDown(rlFilter);
    }

    /**
     * 获取到数据 如果为最后一页的话 禁止上拉加载更多
     */
    @Override
    public void getSellerCouponSuccess(SellerCouponsResult result) {
        // Both the load-more and the refresh indicator are stopped on every result, whichever
        // gesture started the request.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // A null page or list returns early and leaves isNoMoreData and the list unchanged.
        if (result.getPage() == null || result.getPage().getList() == null) return;
        // Example: page 3 returns 4 items with isLastPage true. The 4 items are appended, and the
        // next load-more stops without sending a request.
        if (result.getPage().isLastPage() || result.getPage().getList().size() <= 0) {  //最后一页或者超过总页数返回数据为空
            isNoMoreData = true;
        }
        // An empty page leaves the current list as it is. Only when nothing has been loaded at all
        // does the blank panel appear.
        if (result.getPage().getList().size() <= 0) {
            if (adapter.getData().size() <= 0) {
                hideList();
                tvBlankReason.setText("当前无卡券");
            }
        } else {
            showList();
            adapter.addAll(result.getPage().getList());
        }
    }

    /**
     * 显示失败信息 并且页数 -- 防止数据获取错乱
     */
    @Override
    public void getSellerCouponFailed(String errorMsg) {
        // Passing false marks both indicators as failed rather than finished normally.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        // Existing items stay visible after a failure. The error text replaces the list only when
        // nothing is loaded.
        if (adapter.getData().size() <= 0) {
            hideList();
            tvBlankReason.setText(errorMsg);
        }
        // Undoes the increment made in onLoadMore. Example: if loading page 3 fails, the counter
        // goes back to 2, and the next load-more asks for page 3 again. Page 1 is never lowered.
        if (mCurrentPage > 1)
            mCurrentPage--;
    }

    /**
     * The list and the blank panel are always toggled together, so exactly one of them is visible.
     */
    private void showList() {
        rvCoupon.setVisibility(View.VISIBLE);
        rlBlank.setVisibility(View.GONE);
    }

    private void hideList() {
        rvCoupon.setVisibility(View.GONE);
        rlBlank.setVisibility(View.VISIBLE);
    }

    @Override
    public void deleteCouponSuccess(DefaultResult result, int couponId) {
        ToastUtil.show("删除成功");
        if(getPosById(couponId)>=0)
            adapter.remove(getPosById(couponId));
    }

    @Override
    public void deleteCouponFailed(String errorMsg) {
        // A failed delete only shows the error, and the item stays in the list.
        ToastUtil.show(errorMsg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void tokenExpire() {

    }

    /**
     * 是否确认删除
     */
    private void initConfirmPopView(String name, final int couponID) {

        View contentView = LayoutInflater.from(getFrameActivity()).inflate(R.layout.popup_dialog_two_btn, null);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.rl_layout:
                    case R.id.btn_negative:
                        if (confirmPopWindow != null)
                            confirmPopWindow.dissmiss();
                        break;
                    case R.id.btn_positive:
                        deleteCouponWorker.deleteCoupon(couponID);
                        if (confirmPopWindow != null)
                            confirmPopWindow.dissmiss();
                        break;
                }
            }
        };
        TextView tvContent = contentView.findViewById(R.id.tv_dialog_title);
        // The coupon name is joined straight into the prompt text.
        tvContent.setText("确定删除卡券" + name + "？");
        contentView.findViewById(R.id.btn_positive).setOnClickListener(listener);
        contentView.findViewById(R.id.btn_negative).setOnClickListener(listener);
        contentView.findViewById(R.id.rl_layout).setOnClickListener(listener);
        // Fills the whole screen and is placed at offset 0,0 with the activity's refresh_layout
        // view as the anchor window.
        confirmPopWindow = new CustomPopWindow.PopupWindowBuilder(getFrameActivity())
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAtLocation(getFrameActivity().findViewById(R.id.refresh_layout), Gravity.NO_GRAVITY, 0, 0);
    }
}
