/*
 * Loads a single order by id through OrderApi's getOrders. It shows loading after the request is
 * enqueued. It hides loading in both callbacks before delivering the OrderResult or the failure
 * message.
 */
package com.gallero.mycoupons.function.order;

import android.content.Context;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.OrderApi;
import com.gallero.mycoupons.dto.order.OrderResult;

public class OrderWorker extends OrderV2P.Presenter {

    private Context context;
    private OrderApi orderApi;

    public OrderWorker(Context context) {
        this.context = context;
        // The OrderApi proxy is built once here and reused by each getOrder call.
        this.orderApi = Http.createApi(OrderApi.class);
    }

    @Override
    public void getOrder(int orderId) {
        orderApi.getOrders(orderId).enqueue(new DefaultCallBack<OrderResult>() {
            @Override
            public void success(OrderResult data) {
                if (v != null) {
                    v.hideLoading();
                    v.getOrderSuccess(data);
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (v != null) {
                    v.hideLoading();
                    // After hideLoading, a token-expired code calls tokenExpire and then still
                    // calls getOrderFailed with msg, while other codes only call getOrderFailed.
                    if (code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                        // 重新登录
                        v.tokenExpire();
                    }
                    v.getOrderFailed(msg);
                }
            }
        });
        // Loading appears only if v is non-null at this moment, after the request has been
        // enqueued.
        if (v != null) v.showLoading();
    }

}
