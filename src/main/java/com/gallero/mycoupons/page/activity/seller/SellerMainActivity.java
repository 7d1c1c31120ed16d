/*
 * Seller home screen: shows the signed-in seller's name and avatar and a paged, pull-to-refresh
 * list of the seller's coupons, plus menus that open order, coupon, fund and log screens.
 * SellerCouponWorker fetches pages of 10 and reports back through getSellerCouponSuccess or
 * getSellerCouponFailed, which append to the adapter and keep mCurrentPage and isNoMoreData in
 * step. DeleteCouponWorker deletes a coupon confirmed in a popup and reports through
 * deleteCouponSuccess. Deletions and updates made elsewhere arrive as EventBus MessageEvents and
 * are applied to the list row with the same coupon id.
 */
package com.gallero.mycoupons.page.activity.seller;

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

import com.library.base.frame.MvpActivity;
import com.library.base.util.ToastUtil;
import com.library.base.util.glide.GlideUtil;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.adapter.CouponWithActionAdapter;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.dto.UserMessage;
import com.gallero.mycoupons.dto.seller.coupon.SellerCouponsData;
import com.gallero.mycoupons.dto.seller.coupon.SellerCouponsResult;
import com.gallero.mycoupons.event.MessageEvent;
import com.gallero.mycoupons.function.seller.coupon.DeleteCouponV2P;
import com.gallero.mycoupons.function.seller.coupon.DeleteCouponWorker;
import com.gallero.mycoupons.function.seller.coupon.SellerCouponV2P;
import com.gallero.mycoupons.function.seller.coupon.SellerCouponWorker;
import com.gallero.mycoupons.util.AnimatorUtil;
import com.gallero.mycoupons.util.LoginUtil;
import com.gallero.mycoupons.widget.CustomPopWindow;
import com.gallero.mycoupons.widget.RoundImageView;
import com.gallero.mycoupons.widget.WithClearEditText;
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
 * Implements both worker view interfaces, so list and delete results all come back to this one
 * activity; its own OnClickListener serves the header, filter, add and bottom menu buttons.
 */
public class SellerMainActivity extends MvpActivity implements View.OnClickListener, SellerCouponV2P.IView, DeleteCouponV2P.IView {
    /**
     * Assigned by the generated view injector, which sets these fields directly, so they must not
     * become private.
     */
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.riv_head)
    RoundImageView rivHead;
    @InjectView(R.id.tv_businesses_account)
    TextView tvBuinessesAccount;
    @InjectView(R.id.tv_businesses_name)
    TextView tvBusinessesName;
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

    @InjectView(R.id.btn_manage)
    Button btnManage;
    @InjectView(R.id.btn_fund)
    Button btnFund;
    @InjectView(R.id.btn_log)
    Button btnLog;
    @InjectView(R.id.btn_other)
    Button btnOther;

    /**
     * Request codes passed to gotoActivityForResult when opening the edit and add coupon screens.
     */
    private static final int REQUEST_CODE_UPDATE = 1000;
    private static final int REQUEST_CODE_ADD = 1002;
    private CouponWithActionAdapter adapter;
    /**
     * Holds the bottom menu popup opened last, so the menu's own click handlers can dismiss it;
     * each new menu replaces it.
     */
    private CustomPopWindow bottomPopWindow;
    private CustomPopWindow filterPopWindow;
    private CustomPopWindow confirmPopWindow;
    //卡券列表接口管理
    private SellerCouponWorker sellerCouponWorker;
    /**
     * One-based index of the page last requested: reset to 1 on refresh, raised before each
     * load-more and lowered again when that load fails.
     */
    private int mCurrentPage = 1;
    /**
     * Set once a response is the last page or is empty; while true, load-more ends immediately
     * instead of asking for another page.
     */
    private boolean isNoMoreData = false;
    //删除卡券接口管理
    private DeleteCouponWorker deleteCouponWorker;
    //上拉下拉刷新监听事件
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Pull-to-refresh restarts paging from page 1 and lifts the no-more-data flag, so
            // load-more works again after a refresh.
            mCurrentPage = 1;
            isNoMoreData = false;
            // The list is cleared before the request, because a successful response appends, and
            // page 1 must replace the old rows rather than follow them.
            adapter.clear();
            //获取商家卡券
            sellerCouponWorker.getSellerCoupons(mCurrentPage, 10);
        }

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            if (!isNoMoreData) {
                // Advanced before the call so the request asks for the next page, e.g. after pages
                // 1 and 2 are shown this asks for page 3.
                mCurrentPage++;
                //获取商家卡券
                sellerCouponWorker.getSellerCoupons(mCurrentPage, 10);
            } else {
                // Ends the footer's loading state and shows it as having no more data, without any
                // request.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    };

    /**
     * Delivered on the main thread because the handler changes the adapter; any message other than
     * the two below is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(MessageEvent event) {
        switch (event.getMessage()) {
            case "COUPON_DELETE_SUCCESS":
                int id = event.getDataInt();
                // An id not found gives -1 and nothing changes. This also covers the event this
                // activity posts itself after a delete, since that row has already been removed.
                if (getPosById(id) >= 0) {
                    adapter.remove(getPosById(id));
                }
                break;
            case "COUPON_UPDATE_SUCCESS":
                //更新单个卡券成功后更新列表item
                SellerCouponsData sellerCouponsData = event.getSellerCouponsData();
                // The updated coupon replaces the row in place, so its position in the list is
                // kept.
                if (getPosById(sellerCouponsData.getId()) >= 0) {
                    adapter.set(getPosById(sellerCouponsData.getId()), sellerCouponsData);
                }
                break;
        }
    }

    /**
     * 根据item的id在其列表中作对应
     *
     * @param id 根据卡券的id
     * @return 卡券在列表中的下标
     */
    private int getPosById(int id) {
        // Linear scan for the first row with the given id; -1 when the data is null or empty or no
        // row matches, e.g. ids [5, 9, 12] give 1 for id 9 and -1 for id 7.
        List<SellerCouponsData> sellerDatas = adapter.getData();
        if (sellerDatas != null && sellerDatas.size() > 0) {
            for (int i = 0; i < sellerDatas.size(); i++) {
                if (id == sellerDatas.get(i).getId()) {
                    return i;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Both workers must exist before initComponent, which issues the first fetch through
        // sellerCouponWorker.
        addPresenter(sellerCouponWorker = new SellerCouponWorker(this));
        addPresenter(deleteCouponWorker = new DeleteCouponWorker(this));
    }

    @Override
    protected void initComponent() {
        //加入eventBus观察者
        registerEventBus();
        super.initComponent();
        tvTitle.setText("商家中心");
        // User data may be absent; name and avatar are only set when present and non-empty,
        // otherwise the layout's defaults stay.
        if (UserMessage.getInstance().getUserData() != null) {
            if (!TextUtils.isEmpty(UserMessage.getInstance().getUserData().getNickName())) {
                tvBusinessesName.setText(UserMessage.getInstance().getUserData().getNickName());
            }
            if (!TextUtils.isEmpty(UserMessage.getInstance().getUserData().getCover())) {
                // The cover value is a relative path, joined to a fixed server base before Glide
                // loads it into the round head view.
                GlideUtil.loadPicture("http://203.0.113.10:10001" + UserMessage.getInstance().getUserData().getCover(), rivHead);
            }
        }
        // The adapter is created here, and initListener attaches its item touch listener, so
        // initListener depends on this having run.
        adapter = new CouponWithActionAdapter(this, R.layout.item_coupon);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvCoupon.setLayoutManager(manager);
        rvCoupon.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvCoupon.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        // First load: page 1 with 10 items, answered by getSellerCouponSuccess or
        // getSellerCouponFailed.
        sellerCouponWorker.getSellerCoupons(mCurrentPage, 10);
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnManage.setOnClickListener(this);
        btnFund.setOnClickListener(this);
        btnLog.setOnClickListener(this);
        btnOther.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        rlFilter.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        adapter.setItemTouchListener(new ItemTouchListener() {
            @Override
            public void onItemClick(int position) {
                // Positions index adapter.getData(), so the coupon passed is the one shown in the
                // touched row.
                Bundle data = new Bundle();
                data.putSerializable("intent_seller_coupon_data", adapter.getData().get(position));
                gotoActivityNotClose(LookGoodsActivity.class, data);
            }

            @Override
            public void onUpdateBtnClick(int position) {
                Bundle data = new Bundle();
                data.putSerializable("intent_seller_coupon_data", adapter.getData().get(position));
                // The edit screen is started for a result under REQUEST_CODE_UPDATE with the same
                // coupon passed in.
                gotoActivityForResult(REQUEST_CODE_UPDATE, UpdateGoodsActivity.class, data);
            }

            @Override
            public void onDeleteBtnClick(int position) {
                // Deletion is not immediate: the confirm popup takes the name for its title and
                // the id for the later delete request.
                initConfirmPopView(adapter.getData().get(position).getName(), adapter.getData().get(position).getId());
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Stays null for buttons that do not open a bottom menu, which skips the popup step below.
        View contentView = null;
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_filter:
                // The arrow's open animation starts here; the filter popup's dismiss listener runs
                // the closing one.
                AnimatorUtil.openFilterAnimator(ivArrow);
                showFilterPopWindow();
                break;
            case R.id.btn_manage:
                contentView = initManagePopView();
                break;
            case R.id.btn_fund:
                contentView = initFundPopView();
                break;
            case R.id.btn_log:
                contentView = initLogPopView();
                break;
            case R.id.btn_other:
                ToastUtil.show("暂无其他");
                break;
            case R.id.btn_add:
                //跳转到新增卡券页面
                gotoActivityForResult(REQUEST_CODE_ADD, AddGoodsActivity.class, new Bundle());
                break;
        }
        // Only the manage, fund and log buttons set contentView; their menu is shown full screen
        // at the origin of rl_layout and kept in bottomPopWindow for its handlers to dismiss.
        if (null != contentView) {
            bottomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(contentView)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .create().showAtLocation(findViewById(R.id.rl_layout), Gravity.NO_GRAVITY, 0, 0);
        }
    }

    @Override
    public void getSellerCouponSuccess(SellerCouponsResult sellerCouponsResult) {
        // Both indicators are finished because a response may answer either a refresh or a
        // load-more.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // A missing page or list returns early, leaving the rows and isNoMoreData unchanged.
        if (sellerCouponsResult.getPage() == null || sellerCouponsResult.getPage().getList() == null) {
            return;
        }
        // E.g. a last page holding 4 coupons sets the flag but its 4 rows are still appended
        // below.
        if (sellerCouponsResult.getPage().isLastPage() || sellerCouponsResult.getPage().getList().size() <= 0) {
            isNoMoreData = true;
        }
        if (sellerCouponsResult.getPage().getList().size() <= 0) {
            // An empty response shows the blank state only when nothing is loaded yet; an empty
            // later page keeps the existing rows.
            if (adapter.getData().size() <= 0) {
                hideList();
                tvBlankReason.setText("当前无订单");
                //提示手动刷新
                tvBlankTip.setText(getString(R.string.text_pull_refresh));
            }
        } else {
            // The list is made visible before rows are added, undoing a blank state left by an
            // earlier empty or failed load.
            showList();
            //展示数据
            adapter.addAll(sellerCouponsResult.getPage().getList());
        }
    }

    @Override
    public void getSellerCouponFailed(String msg) {
        // Finishing with false marks the refresh or load as failed instead of successful.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        // The server message replaces the list only when no rows are shown; otherwise existing
        // rows stay in view.
        if (adapter.getData().size() <= 0) {
            hideList();
            tvBlankReason.setText(msg);
            //提示手动刷新
            tvBlankTip.setText(getString(R.string.text_pull_refresh));
        }
        // Undoes the increment from onLoadMore, so the next load-more asks for the same page
        // again, e.g. a failed page 3 returns to 2 and the retry asks for 3; page 1 stays 1.
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
    }

    @Override
    public void tokenExpire() {
        // Stops both indicators before LoginUtil handles the expired session.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        LoginUtil.tokenExpire(this);
    }

    /**
     * showList and hideList switch between the list and the blank panel, so exactly one of the two
     * is visible.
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
    public void deleteCouponSuccess(DefaultResult defaultResult, int couponId) {
        ToastUtil.show("删除成功");
        if (getPosById(couponId) >= 0) {
            adapter.remove(getPosById(couponId));
            // Posted for other subscribers; this activity's own handler receives it too, but finds
            // no row for the id and does nothing.
            MessageEvent event = new MessageEvent("COUPON_DELETE_SUCCESS");
            event.setDataInt(couponId);
            //发送卡券删除事件
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void deleteCouponFailed(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * 列表管理弹窗
     */
    private View initManagePopView() {
        // Built anew on each button press; the popup shown from it is kept in bottomPopWindow by
        // onClick.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_manage_bottom, null);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // Each menu entry opens its screen without an extras bundle, then dismisses
                    // the menu.
                    case R.id.btn_order_manage:
                        gotoActivityNotClose(OrderManageActivity.class,null);
                        if (bottomPopWindow!=null){
                            bottomPopWindow.dissmiss();
                        }
                        break;
                    case R.id.btn_coupons_manage:
                        gotoActivityNotClose(CouponManageActivity.class,null);
                        if (bottomPopWindow!=null){
                            bottomPopWindow.dissmiss();
                        }
                        break;
                    // A tap on ll_layout only dismisses the menu.
                    case R.id.ll_layout:
                        if (bottomPopWindow != null) {
                            bottomPopWindow.dissmiss();
                        }
                        break;
                }
            }
        };
        view.findViewById(R.id.ll_layout).setOnClickListener(onClickListener);
        view.findViewById(R.id.btn_order_manage).setOnClickListener(onClickListener);
        view.findViewById(R.id.btn_coupons_manage).setOnClickListener(onClickListener);
        return view;
    }

    /**
     * 资金管理弹窗
     */
    private View initFundPopView() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_fund_bottom, null);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_fund_withdraw:
                        gotoActivityNotClose(FundWithdrawActivity.class,null);
                        if (bottomPopWindow!=null){
                            bottomPopWindow.dissmiss();
                        }
                        break;
                    case R.id.btn_fund_query:
                    // Both buttons open the same withdraw history screen.
                    case R.id.btn_withdraw_history:
                        gotoActivityNotClose(FundWithdrawHistoryActivity.class,null);
                        if (bottomPopWindow!=null){
                            bottomPopWindow.dissmiss();
                        }
                        break;
                    case R.id.btn_fund_bill:
                        gotoActivityNotClose(FundBillActivity.class,null);
                        if (bottomPopWindow!=null){
                            bottomPopWindow.dissmiss();
                        }
                        break;
                    case R.id.ll_layout:
                        if (bottomPopWindow != null) {
                            bottomPopWindow.dissmiss();
                        }
                        break;
                }
            }
        };
        view.findViewById(R.id.ll_layout).setOnClickListener(onClickListener);
        view.findViewById(R.id.btn_fund_withdraw).setOnClickListener(onClickListener);
        view.findViewById(R.id.btn_fund_bill).setOnClickListener(onClickListener);
        view.findViewById(R.id.btn_fund_query).setOnClickListener(onClickListener);
        view.findViewById(R.id.btn_withdraw_history).setOnClickListener(onClickListener);
        return view;
    }

    /**
     * 日志记录弹窗
     */
    private View initLogPopView() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_log_bottom, null);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_action_log:
                        gotoActivityNotClose(ActionLogActivity.class,null);
                        if (bottomPopWindow!=null){
                            bottomPopWindow.dissmiss();
                        }
                        break;
                    case R.id.ll_layout:
                        if (bottomPopWindow != null) {
                            bottomPopWindow.dissmiss();
                        }
                        break;
                }
            }
        };
        view.findViewById(R.id.ll_layout).setOnClickListener(onClickListener);
        view.findViewById(R.id.btn_action_log).setOnClickListener(onClickListener);
        return view;
    }

    /**
     * 删除卡券提示
     *
     * @param couponName 卡券名称
     */
    private void initConfirmPopView(String couponName, int couponId) {
        // The coupon id is captured by the listener, so the delete request targets the coupon
        // chosen when the popup opened.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_dialog_two_btn, null);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_negative:
                        if (null != confirmPopWindow) {
                            confirmPopWindow.dissmiss();
                        }
                        break;
                    case R.id.btn_positive:
                        //删除卡券
                        deleteCouponWorker.deleteCoupon(couponId);
                        if (null != confirmPopWindow) {
                            confirmPopWindow.dissmiss();
                        }
                        break;
                    case R.id.btn_cancel:
                    case R.id.rl_layout:
                        if (null != confirmPopWindow) {
                            confirmPopWindow.dissmiss();
                        }
                        break;
                }
            }
        };
        TextView tvDialogTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        // The coupon name is placed inside the question shown as the dialog title.
        tvDialogTitle.setText("确定删除卡券" + couponName + "？");
        view.findViewById(R.id.btn_positive).setOnClickListener(onClickListener);
        view.findViewById(R.id.btn_negative).setOnClickListener(onClickListener);
        view.findViewById(R.id.rl_layout).setOnClickListener(onClickListener);
        // Shown full screen at the origin of rl_layout and kept in confirmPopWindow, so the button
        // handlers can dismiss it.
        confirmPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create().showAtLocation(findViewById(R.id.rl_layout), Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * 筛选弹窗
     */
    private void showFilterPopWindow() {
        // Filter popup shown below the filter bar; only the coupon name field is read when Search
        // is pressed.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_coupon_filter, null);
        final WithClearEditText etCouponName = (WithClearEditText) view.findViewById(R.id.et_coupon_name);
        final WithClearEditText etBusinessName = (WithClearEditText) view.findViewById(R.id.et_business_name);
        final WithClearEditText etBusinessPhone = (WithClearEditText) view.findViewById(R.id.et_business_phone);
        View btnSearch = view.findViewById(R.id.btn_search);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_search:
                        // An empty coupon name shows a toast and leaves the popup open.
                        if (!TextUtils.isEmpty(etCouponName.getText().toString())) {
                            Bundle data = new Bundle();
                            data.putString("intent_coupon_name", etCouponName.getText().toString());
                            // The filter condition label travels with the name to
                            // CouponManageFilterActivity, and the popup is dismissed before that
                            // screen opens.
                            data.putString("intent_filter_condition", "卡券名称");
                            if (null != filterPopWindow) {
                                filterPopWindow.dissmiss();
                            }
                            //卡券名称不为空则筛选
                            gotoActivityNotClose(CouponManageFilterActivity.class, data);
                        } else {
                            ToastUtil.show("请输入筛选条件");
                        }
                        break;
                }
            }
        });
        // Width matches the screen and height wraps the content; the dismiss listener closes the
        // arrow animation however the popup is closed.
        filterPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The layout must contain every id bound by the injector plus rl_layout, the anchor for the
     * full-screen popups.
     */
    @Override
    protected int layoutId() {
        return R.layout.activity_seller_main;
    }
}
