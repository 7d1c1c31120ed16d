/*
 * Lists every coupon one seller has published, loaded in a single request with no paging.
 * newInstance stores the seller ID in the arguments, and initComponent reads it and wires the
 * refresh layout, the list and click handling. lazyLoadData and pull-to-refresh ask
 * GetSellerCouponsWorker for that seller's coupons. The worker answers through
 * getSellerCouponsSuccess, which replaces the whole list, or through getSellerCouponsFailed. Both
 * stop the refresh spinner and choose between showing the list and the blank panel.
 */
package com.gallero.mycoupons.page.fragment.seller;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.util.ToastUtil;
import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.dto.coupon.CouponData;
import com.gallero.mycoupons.dto.coupon.NoPageCouponsResult;
import com.gallero.mycoupons.function.coupon.GetSellerCouponsV2P;
import com.gallero.mycoupons.function.coupon.GetSellerCouponsWorker;
import com.gallero.mycoupons.page.activity.CouponDetailActivity;
import com.gallero.mycoupons.page.fragment.LazyMvpFragment;

import java.io.Serializable;

/**
 * 商家的全部卡券
 **/
public class SellerAllCouponFragment extends LazyMvpFragment implements GetSellerCouponsV2P.IView {

    @InjectView(R.id.rv_coupons)
    RecyclerView rvCoupons;
    @InjectView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @InjectView(R.id.rl_blank)
    RelativeLayout rlBlank;
    @InjectView(R.id.tv_blank_reason)
    TextView tvBlankReason;
    @InjectView(R.id.tv_blank_tip)
    TextView tvBlankTip;

    private GetSellerCouponsWorker getSellerCouponsWorker;
    /**
     * Read from the arguments and -1 when none was set; only a positive value leads to a request.
     */
    private int sellerId;

    public static SellerAllCouponFragment newInstance(int sellerId) {
        SellerAllCouponFragment fragment = new SellerAllCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("intent_seller_id",sellerId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_seller_coupons;
    }

    @Override
    protected void initComponent() {
        addPresenter(getSellerCouponsWorker = new GetSellerCouponsWorker());
        // The key must match the one newInstance writes; otherwise the default of -1 turns off
        // every load.
        sellerId = getArguments().getInt("intent_seller_id",-1);

        refreshLayout.setProgressBackgroundColorSchemeResource(R.color.colorWhite);
        refreshLayout.setColorSchemeResources(R.color.colorBaseTheme);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                if (sellerId > 0){
                    getSellerCouponsWorker.getSellerCoupons(sellerId);
                }
            }
        });
        rvCoupons.setLayoutManager(new LinearLayoutManager(getFrameActivity()));
        rvCoupons.setAdapter(adapter);
        rvCoupons.setNestedScrollingEnabled(false);
        rvCoupons.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Top edge of the first visible row, or 0 when the list is empty. For example,
                // after scrolling 40px into the first row it is -40.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0)
                                ? 0 : recyclerView.getChildAt(0).getTop();
                // Pull-to-refresh is enabled only when the list sits at its very top, so a
                // downward drag elsewhere scrolls the list instead of refreshing.
                refreshLayout.setEnabled(topRowVerticalPosition >= 0 && recyclerView != null
                                && !recyclerView.canScrollVertically(-1));
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The item is cast to Serializable so it fits in the Bundle under
                // intent_coupon_data for the detail screen.
                bundle.putSerializable("intent_coupon_data",(Serializable) adapter.getData().get(position));
                gotoActivityNotClose(CouponDetailActivity.class,bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // Base setup runs last, once sellerId is read and the list and refresh layout are wired.
        super.initComponent();
    }

    @Override
    protected void lazyLoadData() {
        if (sellerId > 0){
            getSellerCouponsWorker.getSellerCoupons(sellerId);
        }
    }

    private QuickAdapter<CouponData> adapter = new QuickAdapter<CouponData>(getFrameActivity(),R.layout.item_coupon_seller) {
        @Override
        protected void convert(BaseAdapterHelper helper, CouponData couponData) {
            if (!TextUtils.isEmpty(couponData.getCover())) {
                // The cover is a path appended to a fixed server base. When there is no cover the
                // image is cleared, so a recycled row does not keep another coupon's picture.
                GlideUtil.loadPicture("http://203.0.113.10:10001" + couponData.getCover(), helper.getImageView(R.id.iv_blank_img));
            } else {
                helper.getImageView(R.id.iv_blank_img).setImageDrawable(null);
            }
            if (!TextUtils.isEmpty(couponData.getName())) {
                helper.setText(R.id.tv_name, couponData.getName());
            } else {
                helper.setText(R.id.tv_name, "");
            }
            if (!TextUtils.isEmpty(couponData.getContent())) {
                helper.setText(R.id.tv_rule, couponData.getContent());
            } else {
                helper.setText(R.id.tv_rule, "");
            }
            // The price is shown as returned after a yuan sign, with no number formatting.
            helper.setText(R.id.tv_price, "￥" + couponData.getPrice());
        }
    };

    @Override
    protected void refreshUI() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getSellerCouponsSuccess(NoPageCouponsResult result) {
        refreshLayout.setRefreshing(false);
        // Each response replaces all rows rather than appending, because requests carry no page
        // number.
        if (result.getList().size()>0){
            showList();
            adapter.replaceAll(result.getList());
        }else {
            hideList();
            tvBlankReason.setText("该商家无发布卡券");
        }
    }

    @Override
    public void getSellerCouponsFailed(String message) {
        refreshLayout.setRefreshing(false);
        // With rows already shown, a failure keeps them and only shows a toast; with none, the
        // message goes into the blank panel. Appending "" turns a null message into the text
        // "null".
        if (adapter.getData().size()>0){
            showList();
            ToastUtil.show(message);
        }else {
            hideList();
            tvBlankReason.setText(message+"");
        }
    }

    @Override
    public void tokenExpire() {
        // Only the spinner is stopped; the list and the blank panel stay as they were.
        refreshLayout.setRefreshing(false);
    }

    /**
     * showList and hideList set opposite visibilities, so exactly one of the list and the blank
     * panel is visible.
     */
    private void showList(){
        rvCoupons.setVisibility(View.VISIBLE);
        rlBlank.setVisibility(View.GONE);
    }

    private void hideList(){
        rvCoupons.setVisibility(View.GONE);
        rlBlank.setVisibility(View.VISIBLE);
    }
}
