/*
 * Fetches one page of collected coupons through CouponApi, showing loading around the request and
 * forwarding the result or the error to v.
 */
package com.gallero.mycoupons.function.coupon;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.CouponApi;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.dto.coupon.CollectCouponsResult;

/**
 * 获取收藏的优惠券Worker
 */

public class CollectCouponsWorker extends CollectCouponsV2P.Presenter {
    private CouponApi api;

    public CollectCouponsWorker() {
        api = Http.createApi(CouponApi.class);
    }

    @Override
    public void getCollectCoupons(int page, int size) {
        api.getCollectCoupons(page, size).enqueue(new DefaultCallBack<CollectCouponsResult>() {
            @Override
            public void success(CollectCouponsResult result) {
                if (v != null) {
                    // hideLoading comes first on both paths, so the indicator is cleared even when
                    // the token-expire branch returns early.
                    v.hideLoading();
                    v.getCollectCouponsSuccess(result);
                }
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                if (v != null) {
                    v.hideLoading();
                    if (errorCode.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                        v.tokenExpire();
                        // On an expired token only tokenExpire is called, and
                        // getCollectCouponsFailed is skipped.
                        return;
                    }
                    v.getCollectCouponsFailed(errorMsg);
                }
            }
        });

        // showLoading is issued after the request is enqueued; the callbacks above call
        // hideLoading.
        if (v != null) {
            v.showLoading();
        }
    }
}
