/*
 * Reserves a coupon by String id through OrderApi.orderReserve and reports to v through
 * reserveSuccess or reserveFailed, with showLoading before the call and hideLoading in each
 * callback. Every callback checks v for null first, because the answer arrives asynchronously
 * after reserveCoupon has returned.
 */
package com.gallero.mycoupons.function.order;

import android.content.Context;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.OrderApi;
import com.gallero.mycoupons.dto.order.ReserveOrderResult;

public class ReserveOrderWorker extends ReserveOrderV2P.Presenter {

    private OrderApi api;

    private Context context;

    public ReserveOrderWorker(Context context) {
        this.context = context;
        api = Http.createApi(OrderApi.class);
    }

    @Override
    public void reserveCoupon(String couponId) {
        // Loading is shown only if v is non-null now, but the request is sent either way.
        if (v != null) {
            v.showLoading();
        }
        api.orderReserve(couponId).enqueue(new DefaultCallBack<ReserveOrderResult>() {
            @Override
            public void success(ReserveOrderResult reserveOrderResult) {
                if (v != null) {
                    v.hideLoading();
                    v.reserveSuccess(reserveOrderResult);
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (v != null) {
                    v.hideLoading();
                    // An expired token goes only to tokenExpire, and reserveFailed receives the
                    // message for every other failure code.
                    if (code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                        v.tokenExpire();
                    } else {
                        v.reserveFailed(msg);
                    }
                }
            }
        });
    }
}
