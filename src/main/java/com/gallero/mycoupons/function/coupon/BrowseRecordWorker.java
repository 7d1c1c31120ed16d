/*
 * Fetches one page of browse records through CouponApi and forwards the result or the error
 * message to v.
 */
package com.gallero.mycoupons.function.coupon;

import android.content.Context;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.CouponApi;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.dto.coupon.FootmarkCouponsResult;

public class BrowseRecordWorker extends BrowseRecordV2P.Presenter {
    private Context context;
    private CouponApi api;

    public BrowseRecordWorker(Context context) {
        this.context = context;
        api = Http.createApi(CouponApi.class);
    }

    @Override
    public void getBrowseRecord(int page, int size) {
        // page and size are passed through as given, with no range checks, and no loading calls
        // are made.
        api.getBrowseRecord(page, size).enqueue(new DefaultCallBack<FootmarkCouponsResult>() {
            @Override
            public void success(FootmarkCouponsResult result) {
                if (v != null) {
                    v.getBrowseRecordSuccess(result);
                }
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                if (v != null) {
                    // There is no return after tokenExpire, so an expired token triggers both
                    // tokenExpire and getBrowseRecordFailed. The upload and coupon detail workers
                    // stop after tokenExpire instead.
                    if (errorCode.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                        v.tokenExpire();
                    }
                    v.getBrowseRecordFailed(errorMsg);
                }
            }
        });
    }
}
