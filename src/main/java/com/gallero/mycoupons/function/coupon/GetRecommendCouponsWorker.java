/*
 * Implements the recommended-coupons presenter by sending one CouponApi request and routing the
 * asynchronous reply to the view callbacks. A success passes the result through unchanged. A
 * failure is split by its code, so token expiry goes to tokenExpire rather than the failure
 * callback.
 */
package com.gallero.mycoupons.function.coupon;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.CouponApi;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.dto.coupon.NoPageCouponsResult;

public class GetRecommendCouponsWorker extends GetRecommendCouponsV2P.Presenter {

    private CouponApi api;

    public GetRecommendCouponsWorker() {
        // The API proxy is built once per worker and reused by every getRecommendCoupons call.
        this.api = Http.createApi(CouponApi.class);
    }

    @Override
    public void getRecommendCoupons() {
        api.getRecommendCoupons().enqueue(new DefaultCallBack<NoPageCouponsResult>() {
            @Override
            public void success(NoPageCouponsResult result) {
                if (v != null) {
                    v.getRecommendCouponsSuccess(result);
                }
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    // 10002: token expired
                    if (code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                        // Only tokenExpire runs on this path, so getRecommendCouponsFailed and the
                        // message are skipped.
                        v.tokenExpire();
                    } else {
                        v.getRecommendCouponsFailed(message);
                    }

                }
            }
        });
    }

}
