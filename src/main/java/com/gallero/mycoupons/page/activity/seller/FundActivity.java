/*
 * Shows a scrolling list of fund records and a drop-down filter panel, with each row opening a
 * detail screen. initComponent attaches ordersAdapter to the list and fills it with ten empty
 * SellerConsumeOrdersData entries. initListener wires the back button, the filter bar and row
 * clicks. Tapping the filter bar starts the arrow's opening animation and shows the panel below
 * the bar, and dismissing the panel runs the closing animation.
 */
package com.gallero.mycoupons.page.activity.seller;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.mvp.FramePresenter;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.dto.seller.order.SellerConsumeOrdersData;
import com.gallero.mycoupons.util.AnimatorUtil;
import com.gallero.mycoupons.widget.CustomPopWindow;
import com.gallero.mycoupons.widget.WithClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class FundActivity extends MvpActivity implements View.OnClickListener {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;

    @InjectView(R.id.rl_filter)
    ViewGroup rlFilter;
    @InjectView(R.id.iv_arrow)
    ImageView ivArrow;

    @InjectView(R.id.rv_fund)
    RecyclerView rv_fund;
    @InjectView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private CustomPopWindow filterPopWindow;

    /**
     * Built at construction time with this activity as its context. convert fills the four text
     * views of each item_fund row.
     */
    private QuickAdapter<SellerConsumeOrdersData> ordersAdapter =
            new QuickAdapter<SellerConsumeOrdersData>(this, R.layout.item_fund) {
                @Override
                protected void convert(BaseAdapterHelper helper, SellerConsumeOrdersData item) {
                    helper.getTextView(R.id.tv_no).setText("1");
                    helper.getTextView(R.id.tv_order_no).setText("DOWDKOF");
                    helper.getTextView(R.id.tv_order_sum).setText("511");
                    helper.getTextView(R.id.tv_goods_type).setText("洗车券");
                }
            };


    @Override
    protected void initData() {
        super.initData();

        // Only a plain FramePresenter is registered, and this screen sends no data request of its
        // own.
        addPresenter(new FramePresenter<>());
    }

    @Override
    protected void initComponent() {
        super.initComponent();

        tvTitle.setText("资金查询");


        rv_fund.setLayoutManager(new LinearLayoutManager(this));
        rv_fund.setAdapter(ordersAdapter);

        // Adds ten default-constructed entries, each drawn through convert.
        for (int i = 0; i < 10; i++) {
            ordersAdapter.add(new SellerConsumeOrdersData());
        }
    }

    @Override
    protected void initListener() {
        super.initListener();

        // rlFilter, not only the arrow, receives clicks, so the whole filter bar opens the panel.
        btnBack.setOnClickListener(this);
        rlFilter.setOnClickListener(this);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });

        // Every row opens FundDetailActivity the same way, with an empty Bundle.
        ordersAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Bundle bundle = new Bundle();
                gotoActivityNotClose(FundDetailActivity.class, bundle);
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

            // The opening arrow animation runs before the popup shows. The popup's dismiss
            // listener runs the closing one, so the pair stays matched however the popup is
            // closed.
            case R.id.rl_filter:
                AnimatorUtil.openFilterAnimator(ivArrow);
                showFilterPopWindow();
                break;
        }
    }

    /**
     * Inflates a fresh panel on each call and replaces filterPopWindow. The panel is full width,
     * as tall as its content, and shown just below rlFilter.
     */
    private void showFilterPopWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_order_filter, null);

        view.findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        WithClearEditText etOrderNo = view.findViewById(R.id.et_order_no);
        WithClearEditText etOrderSum = view.findViewById(R.id.et_order_sum);
        WithClearEditText etGoodsName = view.findViewById(R.id.et_goods_name);
        WithClearEditText etCouponsName = view.findViewById(R.id.et_coupons_name);

        filterPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        AnimatorUtil.closeFilterAnimator(ivArrow);
                    }
                })
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        filterPopWindow.showAsDropDown(rlFilter);
    }


    /**
     * This layout must contain every id bound in the view injector.
     */
    @Override
    protected int layoutId() {
        return R.layout.activity_fund_search;
    }
}
