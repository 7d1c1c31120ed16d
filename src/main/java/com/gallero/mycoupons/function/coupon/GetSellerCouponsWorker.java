/*
 * Requests the coupons of one seller through CouponApi and reports the asynchronous reply to the
 * view. The seller id is passed straight to getCouponsFromSeller. The failure path reports the
 * message through getSellerCouponsFailed for every code. When the code is the expiry code,
 * tokenExpire is called first, so the view sees both callbacks in that order.
 */
package com.gallero.mycoupons.function.coupon;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.CouponApi;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.dto.coupon.NoPageCouponsResult;

public class GetSellerCouponsWorker extends GetSellerCouponsV2P.Presenter {

    private CouponApi api;

    public GetSellerCouponsWorker() {
        // Built once per worker and shared by every getSellerCoupons call.
        this.api = Http.createApi(CouponApi.class);
    }

    @Override
    public void getSellerCoupons(int sellerId) {
        api.getCouponsFromSeller(sellerId).enqueue(new DefaultCallBack<NoPageCouponsResult>() {
            @Override
            public void success(NoPageCouponsResult result) {
                if (v != null) {
                    v.getSellerCouponsSuccess(result);
                }
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    // 10002: token expired
                    if (code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                        v.tokenExpire();
                    }
                    v.getSellerCouponsFailed(message);
                }
            }
        });
    }

}
