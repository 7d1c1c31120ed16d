/*
 * Sends a personal coupon reservation through OrderApi.orderReservePersonal and hands the result
 * to v through reservePersonalSuccess or reservePersonalFailed. showLoading runs before the
 * request and hideLoading runs in either callback, each only while v is non-null.
 */
package com.gallero.mycoupons.function.order;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.OrderApi;
import com.gallero.mycoupons.dto.order.ReserveOrderResult;

public class ReserveOrderPersonalWorker extends ReserveOrderPersonalV2P.Presenter {

    private OrderApi api;

    public ReserveOrderPersonalWorker() {
        api = Http.createApi(OrderApi.class);
    }

    @Override
    public void reserveCoupon(int couponId) {
        if (v != null) {
            v.showLoading();
        }
        api.orderReservePersonal(couponId).enqueue(new DefaultCallBack<ReserveOrderResult>() {
            @Override
            public void success(ReserveOrderResult reserveOrderResult) {
                if (v != null) {
                    v.hideLoading();
                    v.reservePersonalSuccess(reserveOrderResult);
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (v != null) {
                    v.hideLoading();
                    // The two failure paths exclude each other: an expired token calls only
                    // tokenExpire, and reservePersonalFailed receives the message for every other
                    // code.
                    if (code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                        v.tokenExpire();
                    } else {
                        v.reservePersonalFailed(msg);
                    }
                }
            }
        });
    }
}
