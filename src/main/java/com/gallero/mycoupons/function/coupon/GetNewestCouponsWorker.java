/*
 * Requests the given number of newest coupons through CouponApi and forwards the result or the
 * error message to v.
 */
package com.gallero.mycoupons.function.coupon;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.CouponApi;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.dto.coupon.NoPageCouponsResult;

/**
 * 获取最新优惠券Worker
 */

public class GetNewestCouponsWorker extends GetNewestCouponsV2P.Presenter {
    private CouponApi api;

    public GetNewestCouponsWorker() {
        api = Http.createApi(CouponApi.class);
    }

    @Override
    public void getNewestCoupons(int count) {
        // count is passed as given, with no bound, and no loading calls are made.
        api.getNewestCoupons(count).enqueue(new DefaultCallBack<NoPageCouponsResult>() {
            @Override
            public void success(NoPageCouponsResult result) {
                if (v != null) {
                    v.getNewestCouponsSuccess(result);
                }
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                if (v != null) {
                    if (errorCode.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                        // Without a return, an expired token triggers tokenExpire and then
                        // getNewestCouponsFailed as well.
                        v.tokenExpire();
                    }
                    v.getNewestCouponsFailed(errorMsg);
                }
            }
        });
    }
}
