/*
 * Fetches one page of popular cards through CouponApi's getPopularCard and passes the asynchronous
 * reply to the view. Success forwards the result unchanged. Failure always reaches
 * getPopularCouponsSFailed with the message. When the code is the expiry code, tokenExpire is
 * called first, so the view sees both callbacks in that order.
 */
package com.gallero.mycoupons.function.coupon;

import android.content.Context;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.CouponApi;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.dto.coupon.CouponsResultNoPage;

/**
 * 热门优惠
 */

public class PopularCouponsWorker extends PopularCouponsV2P.Presenter {
    private CouponApi api;
    private Context context;

    public PopularCouponsWorker(Context context) {
        // Built once and shared by every getPopular call.
        this.api = Http.createApi(CouponApi.class);
        this.context = context;
    }

    @Override
    public void getPopular(int pageNo) {
        api.getPopularCard(pageNo).enqueue(new DefaultCallBack<CouponsResultNoPage>() {
            @Override
            public void success(CouponsResultNoPage result) {
                if (v != null) {
                    v.getPopularCouponsSuccess(result);
                }
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    // 10002: token expired
                    if (code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                        v.tokenExpire();
                    }
                    v.getPopularCouponsSFailed(message);
                }
            }
        });
    }

}
