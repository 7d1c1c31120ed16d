/*
 * Fetches one page of transferred coupons through CouponApi, bracketing the request with
 * showLoading and hideLoading and forwarding the result or the error to v.
 */
package com.gallero.mycoupons.function.coupon;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.CouponApi;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.dto.coupon.CouponsTransferResult;

/**
 * 转增优惠券kWorker
 */

public class CouponsTransferWorker extends CouponsTransferV2P.Presenter {
    private CouponApi api;

    public CouponsTransferWorker() {
        api = Http.createApi(CouponApi.class);
    }

    @Override
    public void getCouponsTransfer(int pageNum, int pageSize) {
        api.getTransferCoupons(pageNum, pageSize).enqueue(new DefaultCallBack<CouponsTransferResult>() {
            @Override
            public void success(CouponsTransferResult result) {
                if (v != null) {
                    v.hideLoading();
                    v.getCouponsTransferSuccess(result);
                }
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                if (v != null) {
                    // On the failure path too, hideLoading comes before any other callback.
                    v.hideLoading();
                    if (errorCode.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                        // There is no return here, so an expired token leads to tokenExpire
                        // followed by getCouponsTransferFailed.
                        v.tokenExpire();
                    }

                    v.getCouponsTransferFailed(errorMsg);
                }
            }
        });

        // showLoading is called only after enqueue returns; both callbacks above end it.
        if (v != null) {
            v.showLoading();
        }
    }
}
