/*
 * Shows the user's collected coupons as a paged list with pull-to-refresh and load-more, and lets
 * a long press remove a coupon from the collection after a confirmation popup. initData registers
 * two workers as presenters. initComponent wires the list and requests page 1 with 10 items, and
 * the results come back through the IView callbacks. mCurrentPage and isNoMoreData are shared
 * between the refresh listener and those callbacks: load-more advances the page, refresh resets it
 * and clears the adapter, and a failure steps it back. Whenever the adapter ends up empty, the
 * blank view replaces the list and shows a reason.
 */
package com.gallero.mycoupons.page.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.dto.coupon.CollectCouponsData;
import com.gallero.mycoupons.dto.coupon.CollectCouponsResult;
import com.gallero.mycoupons.dto.coupon.CouponData;
import com.gallero.mycoupons.function.coupon.CollectCouponsV2P;
import com.gallero.mycoupons.function.coupon.CollectCouponsWorker;
import com.gallero.mycoupons.function.coupon.UpdateCollectV2P;
import com.gallero.mycoupons.function.coupon.UpdateCollectWorker;
import com.gallero.mycoupons.util.LoginUtil;
import com.gallero.mycoupons.widget.CustomPopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class CollectCouponsActivity extends MvpActivity implements View.OnClickListener,
        CollectCouponsV2P.IView, UpdateCollectV2P.IView {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.rv_collect)
    RecyclerView rvOrder;
    @InjectView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.rl_blank)
    RelativeLayout rlBlank;
    @InjectView(R.id.tv_blank_reason)
    TextView tvBlankReason;
    @InjectView(R.id.tv_blank_tip)
    TextView tvBlankTip;

    private CollectCouponsWorker collectCouponsWorker;
    private UpdateCollectWorker updateCollectWorker;
    private CustomPopWindow confirmPopWindow;
    /**
     * Set once a response is the last page or is empty. After that, load-more sends no request and
     * only closes the footer. Only a refresh resets it.
     */
    private boolean isNoMoreData = false;
    /**
     * The 1-based page number of the most recent request. Every request asks for 10 items.
     */
    private int mCurrentPage = 1;

    @Override
    protected int layoutId() {
        return R.layout.activity_collect_coupons;
    }

    @Override
    protected void initData() {
        super.initData();
        // initComponent calls collectCouponsWorker, so the workers must be created here first.
        addPresenter(collectCouponsWorker = new CollectCouponsWorker());
        addPresenter(updateCollectWorker = new UpdateCollectWorker());
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTitle.setText("我的收藏");
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        // adapter is set up in its field initializer, so it already exists when this line and
        // initListener use it.
        rvOrder.setAdapter(adapter);
        rvOrder.setNestedScrollingEnabled(false);
        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        // First load: page 1 with a page size of 10.
        collectCouponsWorker.getCollectCoupons(mCurrentPage, 10);
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnBack.setOnClickListener(this);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes directly into the adapter's data, and the card object is
                // passed under the key intent_coupon_data.
                bundle.putSerializable("intent_coupon_data", adapter.getData().get(position).getCard());
                gotoActivityNotClose(CouponDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // Passes the card id rather than the position, because updateCollectSuccess later
                // finds the row again by that id.
                initConfirmPopView(adapter.getData().get(position).getCardId());
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_blank:
                collectCouponsWorker.getCollectCoupons(mCurrentPage, 10);
                break;
        }
    }

    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Example: after page 2 loads and is not the last page, load-more sends page 3. Once
            // isNoMoreData is set, the footer is closed without any request.
            if (!isNoMoreData) {
                mCurrentPage++;
                collectCouponsWorker.getCollectCoupons(mCurrentPage, 10);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // The adapter is cleared before the request, so the list stays empty until page 1
            // arrives or a failure brings up the blank view.
            isNoMoreData = false;
            mCurrentPage = 1;
            adapter.clear();
            collectCouponsWorker.getCollectCoupons(mCurrentPage, 10);
        }
    };

    @Override
    public void getCollectCouponsSuccess(CollectCouponsResult result) {
        // Both finish calls run whichever gesture started the request, so the indicator stops in
        // either case.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        // A null page or a null list leaves the flags and the views untouched.
        if (result.getPage() == null) return;
        if (result.getPage().getList() == null) return;
        // An empty list counts as the end even when isLastPage is false.
        if (result.getPage().isLastPage() || result.getPage().getList().size() <= 0) {
            isNoMoreData = true;
        }
        // Items are appended. Page 1 after a refresh fills a cleared adapter, and later pages
        // extend it.
        if (result.getPage().getList().size() > 0) {
            showList();
            adapter.addAll(result.getPage().getList());
        } else {
            // An empty page after earlier pages keeps the list visible. The blank view appears
            // only when nothing has loaded.
            if (adapter.getData().size() > 0) {
                showList();
            } else {
                hideList();
                tvBlankReason.setText("当前无收藏记录");
            }
        }
    }

    @Override
    public void getCollectCouponsFailed(String msg) {
        // Passing false reports the load or refresh as failed.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);

        if (adapter.getData().size() > 0) {
            showList();
        } else {
            hideList();
            // Concatenating with "" turns a null message into the text "null" instead of passing
            // null.
            tvBlankReason.setText(msg+"");
        }
        // Undoes the increment from onLoadMore, so the next load-more asks for the same page
        // again. Example: if page 3 fails, mCurrentPage goes back to 2 and the next load-more
        // requests 3. Page 1 is never lowered.
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
    }

    @Override
    public void tokenExpire() {
        // The indicators are stopped before LoginUtil takes over the expired-session handling.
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

    private void showList() {
        rvOrder.setVisibility(View.VISIBLE);
        rlBlank.setVisibility(View.GONE);
    }

    private void hideList() {
        rvOrder.setVisibility(View.GONE);
        rlBlank.setVisibility(View.VISIBLE);
    }

    private QuickAdapter<CollectCouponsData> adapter = new QuickAdapter<CollectCouponsData>(CollectCouponsActivity.this, R.layout.item_coupon_collect) {
        @Override
        protected void convert(BaseAdapterHelper helper, CollectCouponsData item) {
            CouponData data = item.getCard();
            if (!TextUtils.isEmpty(item.getCreateTime())) {
                // Shows only the text before the first space of createTime. A value with no space
                // is shown whole.
                helper.setText(R.id.tv_date, item.getCreateTime().split(" ")[0]);
            } else {
                helper.setText(R.id.tv_date, "");
            }

            if (data != null) {
                // The cover is a path appended to a fixed server base. Without a cover the image
                // is cleared, so a recycled row does not keep the previous item's picture.
                if (!TextUtils.isEmpty(data.getCover())) {
                    String coverUrl = "http://203.0.113.10:10001" + data.getCover();
                    GlideUtil.loadPicture(coverUrl, helper.getImageView(R.id.iv_blank_img));
                } else {
                    helper.getImageView(R.id.iv_blank_img).setImageDrawable(null);
                }
                if (!TextUtils.isEmpty(data.getName())) {
                    helper.setText(R.id.tv_name, data.getName());
                } else {
                    helper.setText(R.id.tv_name, "");
                }
                if (!TextUtils.isEmpty(data.getContent())) {
                    helper.setText(R.id.tv_rule, data.getContent());
                } else {
                    helper.setText(R.id.tv_rule, "");
                }
                // The price is concatenated after the currency sign exactly as returned.
                helper.setText(R.id.tv_price, "￥" + data.getPrice());
            }
        }
    };

    private void initConfirmPopView(int cardId) {
        // The popup layout is inflated without a parent. Its size comes from the builder below.
        View contentView = LayoutInflater.from(CollectCouponsActivity.this).inflate(R.layout.popup_dialog_two_btn, null);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_positive:
                        // Requests un-collecting this card (false). The row is removed only when
                        // updateCollectSuccess reports success.
                        updateCollectWorker.updateCollect(cardId, false);
                        if (confirmPopWindow != null) {
                            confirmPopWindow.dissmiss();
                        }
                        break;
                    case R.id.btn_negative:
                        if (confirmPopWindow != null) {
                            confirmPopWindow.dissmiss();
                        }
                        break;
                    case R.id.btn_cancel:
                    // Tapping the full-screen background layout also closes the popup.
                    case R.id.rl_layout:
                        if (confirmPopWindow != null) {
                            confirmPopWindow.dissmiss();
                        }
                        break;
                }
            }
        };

        TextView tvDialogTitle = (TextView) contentView.findViewById(R.id.tv_dialog_title);
        tvDialogTitle.setText("取消收藏该优惠券?");
        View btnPositive = contentView.findViewById(R.id.btn_positive);
        btnPositive.setOnClickListener(clickListener);
        View btnNegative = contentView.findViewById(R.id.btn_negative);
        btnNegative.setOnClickListener(clickListener);
        View layout = contentView.findViewById(R.id.rl_layout);
        layout.setOnClickListener(clickListener);

        // Each long press builds a new popup and stores it in confirmPopWindow, replacing any
        // earlier reference. It fills the screen and is shown at offset 0,0 over ll_container.
        confirmPopWindow = new CustomPopWindow.PopupWindowBuilder(CollectCouponsActivity.this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAtLocation(findViewById(R.id.ll_container), Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * 收藏或取消收藏 成功
     *
     * @param result 结果
     */
    @Override
    public void updateCollectSuccess(DefaultResult result, int cardId, boolean isCollect) {
        // Looks the row up by card id because the list may have changed since the popup opened. A
        // missing id (-1) changes nothing.
        int pos = getPosByCardId(cardId);
        if (pos >= 0) {
            adapter.remove(pos);
            // Removing the last row switches to the blank view with the no-records text.
            if (adapter.getData().size() <= 0) {
                hideList();
                tvBlankReason.setText("当前无收藏记录");
            }
        }
    }

    /**
     * 收藏或取消收藏 失败
     *
     * @param msg 错误信息
     */
    @Override
    public void updateCollectFailed(String msg) {
        // The message is shown as a toast, and a null message shows as "null".
        ToastUtil.show(msg + "");
    }


    /**
     * Linear scan for the first row whose card id matches. Returns its index, or -1 when no row
     * matches.
     */
    private int getPosByCardId(int cardId) {
        if (adapter.getData() != null || adapter.getData().size() > 0) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (cardId == adapter.getData().get(i).getCardId()) {
                    return i;
                }
            }
        }
        return -1;
    }
}
