/*
 * Shows the seller's cash withdrawal records, fetched in pages of ten through CashListWorker, with
 * pull-to-refresh and load-more from SmartRefreshLayout. Paging state is held in mCurrentPage and
 * isNoMoreData. The refresh listener resets it, and the success and failure callbacks move it
 * forward or back. Rows are appended to a QuickAdapter, and a blank panel replaces the list when
 * there are no rows at all. Tapping a row opens FundWithdrawDetailActivity with that record. The
 * filter popup collects start and end dates and opens FundWithdrawFilterActivity with them.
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
import com.gallero.mycoupons.dto.seller.bill.CashData;
import com.gallero.mycoupons.dto.seller.bill.CashResult;
import com.gallero.mycoupons.function.seller.fund.CashListV2P;
import com.gallero.mycoupons.function.seller.fund.CashListWorker;
import com.gallero.mycoupons.util.AnimatorUtil;
import com.gallero.mycoupons.util.ArithUtils;
import com.gallero.mycoupons.util.LoginUtil;
import com.gallero.mycoupons.util.TextHelper;
import com.gallero.mycoupons.widget.CustomPopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.Calendar;

public class FundWithdrawHistoryActivity extends MvpActivity implements View.OnClickListener, CashListV2P.IView {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.rl_filter)
    ViewGroup rlFilter;
    @InjectView(R.id.iv_arrow)
    ImageView ivArrow;
    @InjectView(R.id.rv_withdraw_history)
    RecyclerView rvWithdrawHistory;
    @InjectView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @InjectView(R.id.rl_blank)
    RelativeLayout rlBlank;
    @InjectView(R.id.tv_blank_reason)
    TextView tvBlankReason;
    @InjectView(R.id.tv_blank_tip)
    TextView tvBlankTip;

    private CustomPopWindow filterPopWindow;

    /**
     * One-based page number of the last page requested. It is raised before each load-more request
     * and lowered again on a failed or empty-bodied reply, but it never goes below 1.
     */
    private int mCurrentPage = 1;
    /**
     * Becomes true once a reply reports the last page or an empty list. Only onRefresh clears it.
     */
    private boolean isNoMoreData = false;

    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // While more pages may exist, the next page number is requested. Otherwise the footer
            // is switched to its no-more-data state, and no request is sent.
            if (!isNoMoreData) {
                mCurrentPage++;
                cashListWorker.getCashList(mCurrentPage, 10);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout layout) {
            // The page and flag are reset, and the adapter is cleared before the request goes out.
            // The reply for page 1 therefore replaces the rows instead of being appended after the
            // old ones.
            mCurrentPage = 1;
            isNoMoreData = false;
            adapter.clear();
            cashListWorker.getCashList(mCurrentPage, 10);
        }
    };

    private QuickAdapter<CashData> adapter = new QuickAdapter<CashData>(this, R.layout.item_withdraw) {
        @Override
        protected void convert(BaseAdapterHelper helper, CashData item) {
            // Concatenating with an empty string turns the id into text, whatever numeric type it
            // is.
            helper.setText(R.id.tv_no, item.getId() + "");

            // Each empty field is set to "" explicitly. A recycled row view would otherwise still
            // show the previous record's text.
            if (!TextUtils.isEmpty(item.getCreateTime())) {
                // Keeps only the part before the first space. A value of the form "day-part
                // time-part" shows just the day part, and a value without a space is shown whole.
                helper.setText(R.id.tv_time, item.getCreateTime().split(" ")[0] + "");
            } else {
                helper.setText(R.id.tv_time, "");
            }
            if (!TextUtils.isEmpty(item.getPhone())) {
                helper.setText(R.id.tv_phone, item.getPhone());
            } else {
                helper.setText(R.id.tv_phone, "");
            }
            if (!TextUtils.isEmpty(item.getBank())) {
                helper.setText(R.id.tv_bank, TextHelper.formatBank(item.getBank()));
            } else {
                helper.setText(R.id.tv_bank, "");
            }
            // Money is always written, even when the earlier fields were cleared, rounded by
            // saveTwoDecimals.
            helper.setText(R.id.tv_money, ArithUtils.saveTwoDecimals(item.getMoney()) + "");
        }
    };

    /**
     * Created in initData before the refresh listener is attached. The listener therefore never
     * fires while this field is still null.
     */
    private CashListWorker cashListWorker;

    @Override
    protected int layoutId() {
        return R.layout.activity_withdraw_history;
    }

    @Override
    protected void initData() {
        super.initData();

        // The worker is registered with the base activity before any request is made through it.
        cashListWorker = new CashListWorker();
        addPresenter(cashListWorker);

        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);

        rvWithdrawHistory.setLayoutManager(new LinearLayoutManager(this));
        rvWithdrawHistory.setAdapter(adapter);

        // The first load uses mCurrentPage, which is still 1, and a page size of 10, the same size
        // that refresh and load-more use.
        cashListWorker.getCashList(mCurrentPage, 10);
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTitle.setText("资金提现列表");
    }

    @Override
    protected void initListener() {
        super.initListener();

        btnBack.setOnClickListener(this);
        rlFilter.setOnClickListener(this);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();

                // The clicked position indexes the adapter's data list directly. The record is
                // sent as a Serializable under the key that the detail screen reads.
                bundle.putSerializable("intent_seller_withdraw_history_data", (Serializable) adapter.getData().get(position));

                gotoActivityNotClose(FundWithdrawDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_filter:
                // The arrow animates open here. It animates closed in the popup's dismiss listener
                // in showFilterPopWindow.
                AnimatorUtil.openFilterAnimator(ivArrow);
                showFilterPopWindow();
                break;
        }
    }

    @Override
    public void getCashListSuccess(CashResult cashResult) {
        // Both indicators are finished, because the reply does not say whether a refresh or a
        // load-more started it.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        // A missing page or list steps the page counter back, so load-more can still be tried
        // again for the same page.
        if (cashResult.getPage() == null || cashResult.getPage().getList() == null) {
            if (mCurrentPage > 1)
                mCurrentPage--;
            return;
        }

        // With this flag set, the next load-more does not send a request and marks the footer as
        // having no more data.
        if (cashResult.getPage().isLastPage() || cashResult.getPage().getList().size() <= 0) {
            isNoMoreData = true;
        }

        // An empty page only shows the blank panel when no rows are loaded yet. For example, an
        // empty page 3 after twenty rows leaves those twenty rows on screen.
        if (cashResult.getPage().getList().size() <= 0) {
            if (adapter.getData().size() <= 0) {
                hideList();
                tvBlankReason.setText("当前无提现记录");
            }
        } else {
            showList();
            adapter.addAll(cashResult.getPage().getList());
        }
    }

    @Override
    public void getCashListFailed(String msg) {
        // Passing false ends both indicators in their failed state instead of their success state.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);

        // The error message replaces the list only when nothing is loaded. Rows that are already
        // on screen stay visible.
        if (adapter.getData().size() <= 0) {
            hideList();
            tvBlankReason.setText(msg);
        }

        // For example, a load-more raises the page to 3, and a failure sets it back to 2. The next
        // load-more then asks for page 3 again.
        if (mCurrentPage > 1)
            mCurrentPage--;
    }

    @Override
    public void tokenExpire() {
        // The indicators are stopped before LoginUtil takes over the expired session with this
        // activity.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);

        LoginUtil.tokenExpire(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * showList and hideList always switch the list and the blank panel together, so exactly one of
     * the two is visible.
     */
    private void showList() {
        rvWithdrawHistory.setVisibility(View.VISIBLE);
        rlBlank.setVisibility(View.GONE);
    }

    private void hideList() {
        rvWithdrawHistory.setVisibility(View.GONE);
        rlBlank.setVisibility(View.VISIBLE);
    }

    /**
     * The picker opens on today's date. Calendar and DatePicker count months from 0, hence the +1.
     * Parts are not zero-padded, so month index 0 and day 5 are written as "...-1-5".
     */
    private void showStartDataPicker(final TextView textView) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                String time = i + "-" + (i1 + 1) + "-" + i2;
                textView.setText(time);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    private void showEndDataPicker(final TextView textView) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                String time = i + "-" + (i1 + 1) + "-" + i2;
                textView.setText(time);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * A new popup view and window are built on every call, and filterPopWindow holds the most
     * recent one. The date TextViews are final so that the shared click listener can read and
     * write them.
     */
    private void showFilterPopWindow() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_withdraw_history_filter, null);

        final TextView tvStartTime = (TextView) popView.findViewById(R.id.tv_start_time);
        final TextView tvEndTime = (TextView) popView.findViewById(R.id.tv_end_time);

        View.OnClickListener onClickListener = new View.OnClickListener() {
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

                        // A search needs both dates to be non-empty. The texts are passed on
                        // exactly as the pickers wrote them.
                        boolean isAllSet = false;
                        if (!TextUtils.isEmpty(tvStartTime.getText().toString()) &&
                                !TextUtils.isEmpty(tvEndTime.getText().toString())) {
                            isAllSet = true;
                            bundle.putString("intent_start_time", tvStartTime.getText().toString());
                            bundle.putString("intent_end_time", tvEndTime.getText().toString());
                        }

                        if (isAllSet) {
                            gotoActivityNotClose(FundWithdrawFilterActivity.class, bundle);

                            // Dismissing the popup also triggers its dismiss listener, which
                            // animates the arrow closed.
                            if (filterPopWindow != null)
                                filterPopWindow.dissmiss();
                            return;
                        }

                        // With a date missing, the popup stays open and only a toast is shown.
                        ToastUtil.show("请输入筛选条件");
                        break;
                    default:
                        break;
                }
            }
        };

        tvStartTime.setOnClickListener(onClickListener);
        tvEndTime.setOnClickListener(onClickListener);

        popView.findViewById(R.id.btn_search).setOnClickListener(onClickListener);

        // The popup spans the screen width, wraps its content height and drops down below the
        // filter row. The value that showAsDropDown returns is stored so that a search can dismiss
        // it.
        filterPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(popView)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        AnimatorUtil.closeFilterAnimator(ivArrow);
                    }
                })
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create().showAsDropDown(rlFilter);
    }

}
