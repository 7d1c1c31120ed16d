/*
 * Implements the all-orders presenter on SellerApi. Each fetch enqueues one request and passes its
 * outcome to SellerOrderV2P.IView. Both fetches share the result type and the view callbacks. For
 * an expired token the view gets tokenExpire and then getSellerOrderFailed.
 */
package com.gallero.mycoupons.function.seller.order;

import android.content.Context;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.SellerApi;
import com.gallero.mycoupons.dto.seller.order.SellerAllOrdersResult;

public class SellerOrderWorker extends SellerOrderV2P.Presenter {


    private Context context;

    private SellerApi api;

    public SellerOrderWorker(Context context) {
        this.context = context;
        // One API instance per worker, shared by both fetch methods.
        api = Http.createApi(SellerApi.class);
    }

    @Override
    public void getSellerOrder(int pageNumber, int pageSize) {
        // Uses the all-orders endpoint, not the consume-order endpoint used by
        // SellerConsumeOrderWorker.
        api.getSellerOrders(pageNumber, pageSize).enqueue(new DefaultCallBack<SellerAllOrdersResult>() {
            @Override
            public void success(SellerAllOrdersResult result) {
                // The result is passed on only while v is non-null; a response arriving otherwise
                // is discarded.
                if (null != v) {
                    v.getSellerOrderSuccess(result);
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (null != v) {
                    if(code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)){
                        // getSellerOrderFailed is still called after tokenExpire, so both calls
                        // reach the view.
                        v.tokenExpire();
                    }
                    v.getSellerOrderFailed(msg);
                }
            }
        });
    }

    @Override
    public void getSellerOrderFilter(int pageNumber, int pageSize,
                                     String couponNo, String couponStatus, String payOrderStartTime, String payOrderEndTime) {
        // Filter values and the payment time range are forwarded unchanged, with no defaulting or
        // validation here.
        api.getSellerOrdersFilter(pageNumber, pageSize, couponNo, couponStatus, payOrderStartTime, payOrderEndTime).enqueue(new DefaultCallBack<SellerAllOrdersResult>() {
            @Override
            public void success(SellerAllOrdersResult result) {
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
