/*
 * Loads one page of all orders through OrderApi. It shows loading after the request is enqueued.
 * It hides loading in both outcomes before delivering the AllOrderResult or the failure message.
 */
package com.gallero.mycoupons.function.order;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.OrderApi;
import com.gallero.mycoupons.dto.order.AllOrderResult;

public class AllOrderWorker extends AllOrderV2P.Presenter {

    /**
     * The field initializer builds the API proxy when the worker is created, because this worker
     * takes no constructor arguments.
     */
    private OrderApi orderApi = Http.createApi(OrderApi.class);

    @Override
    public void getAllOrders(int pageNum, int pageSize) {
        orderApi.getAllOrders(pageNum, pageSize).enqueue(new DefaultCallBack<AllOrderResult>() {
            @Override
            public void success(AllOrderResult data) {
                if (v != null) {
                    v.hideLoading();
                    v.getAllOrderSuccess(data);
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (v != null) {
                    v.hideLoading();
                    // hideLoading has already run, and a token-expired code then calls tokenExpire
                    // and still falls through to getAllOrderFailed, so the view sees both.
                    if (code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                        // 重新登录
                        v.tokenExpire();
                    }
                    v.getAllOrderFailed(msg);
                }
            }
        });
        if (v != null) v.showLoading();
    }

}
