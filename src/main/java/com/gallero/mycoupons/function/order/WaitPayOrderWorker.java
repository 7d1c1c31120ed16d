/*
 * Fetches the unpaid orders through OrderApi.getWaitPayOrders and passes the result or the failure
 * message to v. Loading is shown before the request and hidden when either callback runs, and both
 * callbacks skip all work when v is null at delivery time.
 */
package com.gallero.mycoupons.function.order;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.OrderApi;
import com.gallero.mycoupons.dto.order.WaitPayOrderResult;

public class WaitPayOrderWorker extends WaitPayOrderV2P.Presenter {

    private OrderApi api;

    public WaitPayOrderWorker() {
        api = Http.createApi(OrderApi.class);
    }

    @Override
    public void getWaitPayOrders() {
        if (v != null) {
            v.showLoading();
        }
        api.getWaitPayOrders().enqueue(new DefaultCallBack<WaitPayOrderResult>() {
            @Override
            public void success(WaitPayOrderResult waitPayOrderResult) {
                if (v != null) {
                    v.hideLoading();
                    v.getWaitPayOrderSuccess(waitPayOrderResult);
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (v != null) {
                    v.hideLoading();
                    // When the code is the token-expiry code, tokenExpire is called and
                    // getWaitPayOrderFailed still follows with the message.
                    if (code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                        v.tokenExpire();
                    }
                    v.getWaitPayOrderFailed(msg);
                }
            }
        });
    }

}
