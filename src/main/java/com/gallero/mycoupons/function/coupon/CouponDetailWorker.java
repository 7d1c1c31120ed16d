/*
 * Loads the detail of one coupon by id through CouponApi and forwards the result to v. An
 * expired-token error code goes to tokenExpire alone.
 */
package com.gallero.mycoupons.function.coupon;

import android.content.Context;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.CouponApi;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.dto.coupon.CouponDetailResult;

public class CouponDetailWorker extends CouponDetailV2P.Presenter {
    private Context context;
    private CouponApi api;

    public CouponDetailWorker(Context context) {
        this.context = context;
        api = Http.createApi(CouponApi.class);
    }

    @Override
    public void getCouponsDetail(int couponId) {
        // No loading calls are made here, so any progress display is left to the caller.
        api.getCouponDetail(couponId).enqueue(new DefaultCallBack<CouponDetailResult>() {
            @Override
            public void success(CouponDetailResult result) {
                if (v != null) {
                    v.getCouponsDetailSuccess(result);
                }
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                if (v != null) {
                    if (errorCode.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                        v.tokenExpire();
                        // The early return keeps getCouponsDetailFailed from also firing when the
                        // token has expired.
                        return;
                    }
                    v.getCouponsDetailFailed(errorMsg);
                }
            }
        });
    }
}
