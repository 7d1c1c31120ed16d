/*
 * Fetches recommended sellers through CouponApi and hands the asynchronous outcome to the view.
 * Success forwards the RecommendSellerResult as it is. Failure checks the code: token expiry goes
 * to tokenExpire and anything else to getRecommendSellersFailed, which takes no argument, so the
 * server message is discarded.
 */
package com.gallero.mycoupons.function.coupon;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.CouponApi;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.dto.coupon.RecommendSellerResult;

public class GetRecommendSellersWorker extends GetRecommendSellersV2P.Presenter {

    private CouponApi api;

    public GetRecommendSellersWorker() {
        // Created once here and reused by every getRecommendSellers call.
        this.api = Http.createApi(CouponApi.class);
    }

    @Override
    public void getRecommendSellers() {
        api.getRecommendSellers().enqueue(new DefaultCallBack<RecommendSellerResult>() {
            @Override
            public void success(RecommendSellerResult result) {
                // When v is null the result is dropped and nothing is reported.
                if (v != null) {
                    v.getRecommendSellersSuccess(result);
                }
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    // 10002: token expired
                    if (code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                        v.tokenExpire();
                    } else {
                        v.getRecommendSellersFailed();
                    }

                }
            }
        });
    }

}
