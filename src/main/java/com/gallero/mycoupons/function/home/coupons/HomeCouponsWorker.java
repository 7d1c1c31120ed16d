/*
 * Implements the coupon presenter by sending one of two HomeApi calls and routing the outcome to
 * the view. Each method enqueues its request and then shows loading if v is non-null. Its callback
 * hides loading and then passes on the result or the failure message. The two methods differ only
 * in which HomeApi overload they call.
 */
package com.gallero.mycoupons.function.home.coupons;

import android.content.Context;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.HomeApi;
import com.gallero.mycoupons.dto.home.HomeCouponsResult;

public class HomeCouponsWorker extends HomeCouponsV2P.Presenter {

    /**
     * The API proxy is built once per worker from Http and reused by both request methods.
     */
    private HomeApi homeApi = Http.createApi(HomeApi.class);

    private Context context;

    public HomeCouponsWorker(Context context) {
        this.context = context;
    }

    @Override
    public void getHomeCoupons(int pageNum, int pageSize, String type) {
        homeApi.getHomeCoupons(pageNum, pageSize, type).enqueue(new DefaultCallBack<HomeCouponsResult>() {
            @Override
            public void success(HomeCouponsResult data) {
                if (v != null) {
                    v.hideLoading();
                    v.getHomeCouponsSuccess(data);
                }
            }

            @Override
            public void fail(String code, String msg) {
                // The failure code is not examined here, so a token-expired response reaches the
                // view as an ordinary getHomeCouponsSFailed with msg.
                if (v != null) {
                    v.hideLoading();
                    v.getHomeCouponsSFailed(msg);
                }
            }
        });
        // Loading is shown after the request is enqueued, and only when v is non-null at this
        // moment.
        if (v != null) v.showLoading();
    }

    @Override
    public void getHomeCoupons() {
        homeApi.getHomeCoupons().enqueue(new DefaultCallBack<HomeCouponsResult>() {
            @Override
            public void success(HomeCouponsResult data) {
                if (v != null) {
                    v.hideLoading();
                    v.getHomeCouponsSuccess(data);
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (v != null) {
                    v.hideLoading();
                    v.getHomeCouponsSFailed(msg);
                }
            }
        });
        if (v != null) v.showLoading();
    }
}
