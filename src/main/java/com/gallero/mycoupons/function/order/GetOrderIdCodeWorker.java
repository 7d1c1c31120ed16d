/*
 * Requests the code for an order id from OrderApi and hands the OrderCodeResult or the failure
 * message to the view, with no loading indicator.
 */
package com.gallero.mycoupons.function.order;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.OrderApi;
import com.gallero.mycoupons.dto.order.OrderCodeResult;

public class GetOrderIdCodeWorker extends GetOrderIdCodeV2P.Presenter {
    private OrderApi api = Http.createApi(OrderApi.class);

    @Override
    public void getOrderIdCode(int orderId) {
        api.getOrderIdCode(orderId).enqueue(new DefaultCallBack<OrderCodeResult>() {
            @Override
            public void success(OrderCodeResult data) {
                if (v != null) v.getOrderIdCodeSuccess(data);
            }

            @Override
            public void fail(String code, String msg) {
                if (v != null) {
                    // A token-expired code stops at tokenExpire because of the return, and for any
                    // other code msg goes to getOrderIdCodeFailed.
                    if (code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                        // 重新登录
                        v.tokenExpire();
                        return;
                    }
                    v.getOrderIdCodeFailed(msg);
                }
            }
        });
    }
}
