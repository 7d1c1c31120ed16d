/*
 * Requests Alipay payment data for an order from OrderApi. It shows loading before the call and
 * hides it in both outcomes. On success it passes the AlipayResult together with the orderId the
 * caller gave.
 */
package com.gallero.mycoupons.function.order;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.OrderApi;
import com.gallero.mycoupons.dto.pay.AlipayResult;

public class PayByAlipayWorker extends PayByAlipayV2P.Presenter {
    private OrderApi api = Http.createApi(OrderApi.class);

    @Override
    public void payByAlipay(final int orderId) {
        if (v != null) v.showLoading();
        api.payByAlipay(orderId).enqueue(new DefaultCallBack<AlipayResult>() {
            @Override
            public void success(AlipayResult data) {
                if (v != null) {
                    v.hideLoading();
                    v.payByAlipaySuccess(data, orderId);
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (v != null) {
                    v.hideLoading();
                    // After hideLoading, a token-expired code returns at tokenExpire, so
                    // payByAlipayFailed only sees other codes.
                    if (code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                        // 重新登录
                        v.tokenExpire();
                        return;
                    }
                    v.payByAlipayFailed(msg);
                }
            }
        });
    }
}
