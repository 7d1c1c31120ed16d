/*
 * Asks OrderApi to close an order by id and reports back to the view, without a loading indicator.
 */
package com.gallero.mycoupons.function.order;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.OrderApi;

public class CloseOrderWorker extends CloseOrderV2P.Presenter {
    private OrderApi api = Http.createApi(OrderApi.class);

    @Override
    public void closeOrder(final int orderId, final int pos) {
        api.closeOrder(orderId).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult data) {
                if (v != null) v.closeOrderSuccess(data, orderId, pos);
            }

            @Override
            public void fail(String code, String msg) {
                if (v != null) {
                    // A token-expired code calls tokenExpire and then also closeOrderFailed with
                    // msg.
                    if (code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                        // 重新登录
                        v.tokenExpire();
                    }
                    v.closeOrderFailed(msg);
                }
            }
        });
    }
}
