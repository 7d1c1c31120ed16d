/*
 * Shows the seller's fund bill records ten per page, with pull-to-refresh, load-more and a filter
 * popup. initData registers the presenter, wires the refresh listener and the adapter, and
 * requests page 1. The BillV2P.IView callbacks then append rows, show the blank view, or step the
 * page number back. mCurrentPage and isNoMoreData are shared between the refresh listener and
 * those callbacks and together track paging. Tapping a row opens the bill detail, and a search in
 * the popup opens FundBillFilterActivity with the entered criteria as extras.
 */
package com.gallero.mycoupons.page.activity.seller;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.ToastUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.dto.seller.bill.BillData;
import com.gallero.mycoupons.dto.seller.bill.BillResult;
import com.gallero.mycoupons.function.seller.fund.BillV2P;
import com.gallero.mycoupons.function.seller.fund.BillWorker;
import com.gallero.mycoupons.util.AnimatorUtil;
import com.gallero.mycoupons.util.ArithUtils;
import com.gallero.mycoupons.util.LoginUtil;
import com.gallero.mycoupons.util.TextHelper;
import com.gallero.mycoupons.widget.CustomPopWindow;
import com.gallero.mycoupons.widget.WithClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Calendar;

public class FundBillActivity extends MvpActivity implements View.OnClickListener, BillV2P.IView {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.rl_filter)
    ViewGroup rlFilter;
    @InjectView(R.id.iv_arrow)
    ImageView ivArrow;
    @InjectView(R.id.rv_fund_bill)
    RecyclerView rvFundBill;
    @InjectView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.rl_blank)
    RelativeLayout rlBlank;
    @InjectView(R.id.tv_blank_reason)
    TextView tvBlankReason;
    @InjectView(R.id.tv_blank_tip)
    TextView tvBlankTip;

    private BillWorker billWorker;
    /**
     * 1-based number of the last requested page. load-more raises it before sending the request,
     * getBillsFailed lowers it again above page 1, and onRefresh resets it to 1.
     */
    private int mCurrentPage = 1;

    /**
     * Set once a response reports the last page or an empty list. From then on load-more only
     * closes the footer without sending a request, until onRefresh clears the flag.
     */
    private boolean isNoMoreData = false;

    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
            // Example: after pages 1 and 2 have loaded, a pull asks for page 3 with size 10. If
            // that request fails, getBillsFailed puts the counter back to 2, so the next pull asks
            // for page 3 again.
            if (!isNoMoreData) {
                mCurrentPage++;
                billWorker.getBills(mCurrentPage, 10);
            } else {
                refreshlayout.finishLoadMoreWithNoMoreData();
            }
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshlayout) {
            mCurrentPage = 1;
            isNoMoreData = false;
            // The rows are emptied before reloading so that page 1 is not appended after the old
            // rows. It also means a failed refresh finds no rows and shows the blank view with the
            // error.
            adapter.clear();
            billWorker.getBills(mCurrentPage, 10);
        }
    };

    /**
     * recyclerview adapter
     */
    private QuickAdapter<BillData> adapter = new QuickAdapter<BillData>(this, R.layout.item_fund_bill) {

        @Override
        protected void convert(BaseAdapterHelper helper, BillData data) {
            // NO.
            helper.setText(R.id.tv_no, data.getId() + "");

            // 账单号
            if (!TextUtils.isEmpty(data.getOrderNumber())) {
                helper.setText(R.id.tv_number, TextHelper.formatOrderNo(data.getOrderNumber()));
            } else {
                // Set to empty explicitly so that a reused row view does not keep the previous
                // record's number.
                helper.setText(R.id.tv_number, "");
            }

            // 金额
            helper.setText(R.id.tv_order_price, ArithUtils.saveTwoDecimals(data.getAmount()) + "");
        }
    };

    @Override
    protected int layoutId() {
        return R.layout.activity_fund_bill;
    }

    @Override
    protected void initData() {
        super.initData();

        // billWorker has to exist before the listener is registered and the first request is sent,
        // because both of them call it.
        addPresenter(billWorker = new BillWorker(this));

        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);

        rvFundBill.setLayoutManager(new LinearLayoutManager(this));
        rvFundBill.setAdapter(adapter);

        // First request, for page 1; every later page comes only through the refresh listener.
        billWorker.getBills(mCurrentPage, 10);
    }

    @Override
    protected void initComponent() {
        super.initComponent();

        tvTitle.setText("资金流水查询");
    }

    @Override
    protected void initListener() {
        super.initListener();

        btnBack.setOnClickListener(this);
        rlFilter.setOnClickListener(this);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Bundle bundle = new Bundle();
                // position indexes adapter.getData(), the list that getBillsSuccess appends to.
                // The row's order object is passed as a Serializable under the key
                // intent_seller_bill_order_data.
                bundle.putSerializable("intent_seller_bill_order_data", adapter.getData().get(position).getOrder());
                gotoActivityNotClose(SellerBillDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_filter:
                // Starts the arrow's opening animation. The popup's dismiss listener runs the
                // closing animation, so the arrow is restored when the popup closes.
                AnimatorUtil.openFilterAnimator(ivArrow);
                showFilterPopWindow();
                break;
        }
    }

    @Override
    public void getBillsSuccess(BillResult result) {
        // The same callback answers both a refresh and a load-more, so both indicators are
        // finished. When the page or its list is null, nothing else changes.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if(result.getPage()  != null && result.getPage().getList() != null){

            // An empty list also ends paging, so the list stops asking for more even when the
            // last-page flag is not set.
            if (result.getPage().isLastPage() || result.getPage().getList().size() <= 0) {
                isNoMoreData = true;
            }

            if (result.getPage().getList().size() <= 0) {
                // An empty response shows the blank view only when no rows are listed yet. An
                // empty page 3 after two full pages leaves those rows in place.
                if (adapter.getData().size() <= 0) {
                    hideList();
                    tvBlankReason.setText("当前无账单");
                }
            } else {
                showList();
                // Rows are appended, so earlier pages stay visible below one another.
                adapter.addAll(result.getPage().getList());
            }
        }
    }

    @Override
    public void getBillsFailed(String err) {
        // false marks both the refresh and the load-more as failed in the refresh layout.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        // The error text replaces the list only when no rows are shown; otherwise the rows stay
        // and only the indicators stop.
        if (adapter.getData().size() <= 0) {
            hideList();
            tvBlankReason.setText(err);
        }
        // 发生错误时回退页码
        if (mCurrentPage > 1) {
            // Page 1 is never lowered, so a failed first load or refresh retries page 1 the next
            // time.
            mCurrentPage--;
        }
    }

    @Override
    public void tokenExpire() {
        // Marks both indicators as failed before handing the expired token over to LoginUtil; the
        // page number is left as it is.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        // token过期,重新登录
        LoginUtil.tokenExpire(this);
    }

    /**
     * showList and hideList switch between the record list and the blank layout, keeping exactly
     * one of them visible.
     */
    private void showList() {
        rvFundBill.setVisibility(View.VISIBLE);
        rlBlank.setVisibility(View.GONE);
    }

    private void hideList() {
        rvFundBill.setVisibility(View.GONE);
        rlBlank.setVisibility(View.VISIBLE);
    }

    /**
     * Opens a date picker preset to today and writes the chosen date into textView as
     * year-month-day without zero padding. The picker's months start at 0, hence month + 1, so
     * month 2 and day 5 of year Y becomes "Y-3-5".
     */
    private void showStartDataPicker(final TextView textView) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String date = year + "-" + (month + 1) + "-" + dayOfMonth;
                        textView.setText(date);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Behaves the same as showStartDataPicker and is used for the end-date field; the two differ
     * only in the TextView they receive.
     */
    private void showEndDataPicker(final TextView textView) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String date = year + "-" + (month + 1) + "-" + dayOfMonth;
                        textView.setText(date);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * 订单筛选PopWindow，筛选完成，跳转至筛选结果界面
     */
    private CustomPopWindow filterPopWindow;

    /**
     * Inflates a fresh layout on every call, so entries from an earlier opening are not kept. The
     * new popup is stored in filterPopWindow so the search handler can dismiss it.
     */
    private void showFilterPopWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_bills_filter, null);
        final WithClearEditText etOrderNo = (WithClearEditText) contentView.findViewById(R.id.et_order_no);
        final WithClearEditText etCouponName = (WithClearEditText) contentView.findViewById(R.id.et_coupon_name);
        final TextView tvStartTime = (TextView) contentView.findViewById(R.id.tv_start_time);
        final TextView tvEndTime = (TextView) contentView.findViewById(R.id.tv_end_time);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_start_time:
                        showStartDataPicker(tvStartTime);
                        break;

                    case R.id.tv_end_time:
                        showEndDataPicker(tvEndTime);
                        break;

                    case R.id.btn_search:
                        Bundle bundle = new Bundle();
                        // flag records whether any criterion was entered; only the filled criteria
                        // are put into the bundle.
                        boolean flag = false;
                        if (!TextUtils.isEmpty(etOrderNo.getText().toString())) {
                            bundle.putString("intent_order_no", etOrderNo.getText().toString());
                            flag = true;
                        }
                        if (!TextUtils.isEmpty(etCouponName.getText().toString())) {
                            bundle.putString("intent_coupon_name", etCouponName.getText().toString());
                            flag = true;
                        }
                        // Times count only as a pair. A start time without an end time is neither
                        // sent nor enough by itself to pass the check below.
                        if (!TextUtils.isEmpty(tvStartTime.getText().toString()) && !TextUtils.isEmpty(tvEndTime.getText().toString())) {
                            bundle.putString("intent_start_time", tvStartTime.getText().toString());
                            bundle.putString("intent_end_time", tvEndTime.getText().toString());
                            flag = true;
                        }
                        // With at least one criterion, the result screen opens and the popup
                        // closes. With none, the popup stays open and a toast asks for input.
                        if (flag) {
                            gotoActivityNotClose(FundBillFilterActivity.class, bundle);
                            if (filterPopWindow != null) {
                                filterPopWindow.dissmiss();
                            }
                        } else {
                            ToastUtil.show("请输入筛选条件");
                        }
                        break;


                }
            }
        };
        tvStartTime.setOnClickListener(listener);
        tvEndTime.setOnClickListener(listener);
        contentView.findViewById(R.id.btn_search).setOnClickListener(listener);
        // The dismiss listener runs after a successful search as well, so the arrow closes in both
        // cases.
        filterPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        AnimatorUtil.closeFilterAnimator(ivArrow);
                    }
                })
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(rlFilter);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
