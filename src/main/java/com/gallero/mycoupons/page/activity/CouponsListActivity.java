/*
 * Shows a pull-to-refresh list of transferable coupons fetched through a
 * GetTransferableOrderWorker, and swaps to a blank panel when there is nothing to show. initData
 * creates the worker with the activity as its view, and initComponent wires the list and refresh
 * control and fires the first request. The worker answers through getTransferableOrderSuccess or
 * getTransferableOrderFailed. Both callbacks stop the refresh spinner and then choose between the
 * list and the blank panel through showList and hideList, which always set the two views to
 * opposite visibilities.
 */
package com.gallero.mycoupons.page.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.ToastUtil;
import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.dto.order.TransferableOrderData;
import com.gallero.mycoupons.dto.order.TransferableOrderResult;
import com.gallero.mycoupons.function.order.GetTransferableOrderV2P;
import com.gallero.mycoupons.function.order.GetTransferableOrderWorker;

/**
 * 优惠券列表页
 */
public class CouponsListActivity extends MvpActivity implements View.OnClickListener
        , GetTransferableOrderV2P.IView {

    @InjectView(R.id.tv_title)
    TextView tvTitle;               // 页面标题
    @InjectView(R.id.btn_back)
    Button btnBack;                 // 返回按钮
    @InjectView(R.id.rv_order)
    RecyclerView rvOrder;           // 订单列表
    @InjectView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout; // 刷新管理器
    @InjectView(R.id.rl_blank)
    RelativeLayout rlBlank;         // 空白提示
    @InjectView(R.id.tv_blank_reason)
    TextView tvBlankReason;         // 空白原因
    @InjectView(R.id.tv_blank_tip)
    TextView tvBlankTip;            // 空白点击

    /**
     * Created in initData and used by initComponent, the refresh listener and onClick, so initData
     * has to run before any of them.
     */
    private GetTransferableOrderWorker getTransferableOrderWorker;

    /**
     * Text fields are set from non-empty values and cleared for empty ones, so an empty name, type
     * or cover clears the view's earlier content.
     */
    private QuickAdapter<TransferableOrderData> couponsAdapter = new QuickAdapter<TransferableOrderData>(
            CouponsListActivity.this, R.layout.item_transfer_coupon) {
        @Override
        protected void convert(BaseAdapterHelper helper, final TransferableOrderData item) {
            Button btnAction = helper.getButton(R.id.btn_action);
            if (!TextUtils.isEmpty(item.getCardName())) {
                helper.setText(R.id.tv_name, item.getCardName());
            } else {
                helper.setText(R.id.tv_name, "");
            }
            if (!TextUtils.isEmpty(item.getCardType())) {
                helper.setText(R.id.tv_type, "类型"+item.getCardType());
            } else {
                helper.setText(R.id.tv_type, "");
            }
            // An empty cover clears the image below, so a recycled row does not keep the picture
            // of the coupon it showed before. A non-empty cover is appended to the fixed host and
            // port.
            if (!TextUtils.isEmpty(item.getCover())) {
                GlideUtil.loadPicture("http://203.0.113.10:10001" + item.getCover(), helper.getImageView(R.id.iv_blank_img));
            } else {
                helper.getImageView(R.id.iv_blank_img).setImageDrawable(null);
            }
            // Concatenating with an empty string turns the price into its text form, for example a
            // price of 20 is shown as "20".
            helper.setText(R.id.tv_price, "" + item.getPrice());

            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("intent_coupon_id", item.getId());
                }
            });
        }
    };


    @Override
    protected int layoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initData() {
        super.initData();
        addPresenter(getTransferableOrderWorker = new GetTransferableOrderWorker(this));
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTitle.setText("优惠券列表");

        refreshLayout.setProgressBackgroundColorSchemeResource(R.color.colorWhite);
        refreshLayout.setColorSchemeResources(R.color.colorBaseTheme);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stays on until one of the two callbacks switches it off.
                refreshLayout.setRefreshing(true);
                getTransferableOrderWorker.getTransferableOrder();
            }
        });

        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(couponsAdapter);
        rvOrder.setNestedScrollingEnabled(false);

        // Initial load, so the list stays empty until this first request answers.
        getTransferableOrderWorker.getTransferableOrder();
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnBack.setOnClickListener(this);
        rvOrder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back button and a view with id rl_blank are handled, and any other id falls
        // through with no effect.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_blank:
                getTransferableOrderWorker.getTransferableOrder();
                break;
        }
    }

    @Override
    public void tokenExpire() {

    }

    /**
     * 获取可转让的优惠券列表数据
     */
    @Override
    public void getTransferableOrderSuccess(TransferableOrderResult result) {
        refreshLayout.setRefreshing(false);
        // A non-empty list replaces every row the adapter held, so rows from an earlier load are
        // not merged in.
        if (result.getList().size() > 0) {
            showList();
            couponsAdapter.replaceAll(result.getList());
        } else if (result.getList().size() <= 0) {
            hideList();
            tvBlankReason.setText("当前无订单");
            tvBlankTip.setText("点击屏幕刷新");
        }
    }

    @Override
    public void getTransferableOrderFailed(String msg) {
        refreshLayout.setRefreshing(false);
        // Whether to keep the list depends on rows already in the adapter. With rows from an
        // earlier load the list stays and the error only appears as a toast; with none the message
        // goes into the blank panel.
        if (couponsAdapter.getData().size() > 0) {
            showList();
            ToastUtil.show(msg);
        } else {
            hideList();
            tvBlankReason.setText("" + msg);
            tvBlankTip.setText("点击屏幕刷新");
        }
    }

    private void showList() {
        refreshLayout.setVisibility(View.VISIBLE);
        rlBlank.setVisibility(View.GONE);
    }

    private void hideList() {
        refreshLayout.setVisibility(View.GONE);
        rlBlank.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
