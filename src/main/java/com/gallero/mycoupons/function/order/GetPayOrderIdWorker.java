/*
 * Fetches the pay order for an order id and delivers a ReserveOrderResult or the failure message
 * to the view. This worker shows loading before sending the request, and both callbacks hide it.
 */
package com.gallero.mycoupons.function.order;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.OrderApi;
import com.gallero.mycoupons.dto.order.ReserveOrderResult;

public class GetPayOrderIdWorker extends GetPayOrderIdV2P.Presenter {
    private OrderApi api = Http.createApi(OrderApi.class);

    @Override
    public void getPayOrderId(int orderId) {
        // Showing loading before enqueue puts the indicator up before either callback can hide it.
        if (v != null) v.showLoading();
        api.getPayOrderId(orderId).enqueue(new DefaultCallBack<ReserveOrderResult>() {
            @Override
            public void success(ReserveOrderResult data) {
                if (v != null) {
                    v.hideLoading();
                    v.getPayOrderIdSuccess(data);
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (v != null) {
                    v.hideLoading();
                    // hideLoading runs first on every failure. Token expiry then returns early, so
                    // getPayOrderIdFailed is skipped in that case.
                    if (code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                        // 重新登录
                        v.tokenExpire();
                        return;
                    }
                    v.getPayOrderIdFailed(msg);
                }
            }
        });
    }
}
