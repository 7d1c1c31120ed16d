/*
 * Sends an order code to OrderApi to consume that order and tells the view whether it worked, with
 * no loading indicator involved.
 */
package com.gallero.mycoupons.function.order;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.OrderApi;

public class ConsumeOrderWorker extends ConsumeOrderV2P.Presenter {
    private OrderApi api = Http.createApi(OrderApi.class);

    @Override
    public void consume(String orderCode) {
        api.consumeOrder(orderCode).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult data) {
                if (v != null) v.consumeSuccess(data);
            }

            @Override
            public void fail(String code, String msg) {
                if (v != null) {
                    // The return makes token expiry exclusive, so the view gets only tokenExpire,
                    // and every other code reaches consmedFailed with msg.
                    if (code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                        // 重新登录
                        v.tokenExpire();
                        return;
                    }
                    v.consmedFailed(msg);
                }
            }
        });
    }
}
