/*
 * Implements the consume-order presenter with SellerApi. Each fetch enqueues one request and
 * passes the outcome to SellerConsumeOrderV2P.IView. The plain and filtered fetches share the
 * result type and the view callbacks, so the view handles both alike. For an expired token the
 * view gets tokenExpire and then getSellerOrderFailed.
 */
package com.gallero.mycoupons.function.seller.order;

import android.content.Context;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.SellerApi;
import com.gallero.mycoupons.dto.seller.order.SellerConsumeOrdersResult;

public class SellerConsumeOrderWorker extends SellerConsumeOrderV2P.Presenter {


    private Context context;

    private SellerApi api;

    public SellerConsumeOrderWorker(Context context) {
        this.context = context;
        // The API instance is created once and reused by both fetch methods.
        api = Http.createApi(SellerApi.class);
    }

    @Override
    public void getSellerOrder(int pageNumber, int pageSize) {
        // Requests the consume-order endpoint, which differs from the one used by
        // SellerOrderWorker.
        api.getConsumeOrders(pageNumber, pageSize).enqueue(new DefaultCallBack<SellerConsumeOrdersResult>() {
            @Override
            public void success(SellerConsumeOrdersResult result) {
                // Delivery depends on v being non-null when the response arrives; otherwise the
                // result is lost.
                if (null != v) {
                    v.getSellerOrderSuccess(result);
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (null != v) {
                    // The failure callback runs after tokenExpire as well, so both reach the view.
                    if(code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)){
                        v.tokenExpire();
                    }
                    v.getSellerOrderFailed(msg);
                }
            }
        });
    }

    @Override
    public void getSellerOrderFilter(int pageNumber, int pageSize, String couponNo, String couponStatus, String orderStartTime, String orderEndTime) {
        // Coupon filters and the time range go to the API unchanged; nothing here checks or
        // formats them.
        api.getConsumeOrdersFilter(pageNumber, pageSize, couponNo, couponStatus, orderStartTime, orderEndTime).enqueue(new DefaultCallBack<SellerConsumeOrdersResult>() {
            @Override
            public void success(SellerConsumeOrdersResult result) {
                if (null != v) {
                    v.getSellerOrderSuccess(result);
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (null != v) {
                    if(code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)){
                        v.tokenExpire();
                    }
                    v.getSellerOrderFailed(msg);
                }
            }
        });
    }
}
