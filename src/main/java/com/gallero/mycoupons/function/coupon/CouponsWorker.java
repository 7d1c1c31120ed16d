/*
 * Fetches a page of coupons filtered by a status string through CouponApi and forwards the
 * CouponsResult or the error message to v.
 */
package com.gallero.mycoupons.function.coupon;

import android.content.Context;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.CouponApi;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.dto.coupon.CouponsResult;

public class CouponsWorker extends CouponsV2P.Presenter {
    private Context context;
    private CouponApi api;

    public CouponsWorker(Context context) {
        this.context = context;
        api = Http.createApi(CouponApi.class);
    }

    @Override
    public void getCoupons() {
    }

    @Override
    public void getCoupons(int page, int size, String status) {
        // page, size and status go to the API unchanged, and no loading calls are made.
        api.getCoupons(page, size, status).enqueue(new DefaultCallBack<CouponsResult>() {
            @Override
            public void success(CouponsResult result) {
                if (v != null) {
                    v.getCouponsSuccess(result);
                }
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                if (v != null) {
                    if (errorCode.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                        v.tokenExpire();
                        // On an expired token only tokenExpire runs, and getCouponsSFailed is
                        // skipped.
                        return;
                    }
                    v.getCouponsSFailed(errorMsg);
                }
            }
        });

    }
}
