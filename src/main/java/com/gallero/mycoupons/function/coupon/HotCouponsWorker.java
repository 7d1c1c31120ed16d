/*
 * Loads one page of hot coupons through CouponApi and forwards the asynchronous reply to the view.
 * The page number goes to the API unchanged, with no range check here.
 */
package com.gallero.mycoupons.function.coupon;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.CouponApi;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.dto.coupon.HotCouponsResult;

public class HotCouponsWorker extends HotCouponsV2P.Presenter {

    private CouponApi api;

    public HotCouponsWorker() {
        this.api = Http.createApi(CouponApi.class);
    }

    @Override
    public void getHotCoupons(int pageNo) {
        api.getHotCoupons(pageNo).enqueue(new DefaultCallBack<HotCouponsResult>() {
            @Override
            public void success(HotCouponsResult result) {
                if (v != null) {
                    v.getHotCouponsSuccess(result);
                }
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    // No code is inspected here, so token expiry also arrives as an ordinary
                    // failure message and does not go through tokenExpire.
                    v.getHotCouponsFailed(message);
                }
            }
        });
    }

}
