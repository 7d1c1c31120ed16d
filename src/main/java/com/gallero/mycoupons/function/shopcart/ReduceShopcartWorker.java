/*
 * Sends a reduce request for one cart entry via ShopcartApi. The callback hides loading, then does
 * one of three things: echoes orderId and isChecked to reduceShopcartSuccess, calls tokenExpire on
 * the token-expiry code, or passes the message to reduceShopcartFailed.
 */
package com.gallero.mycoupons.function.shopcart;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.ShopcartApi;

public class ReduceShopcartWorker extends ReduceShopcartV2P.Presenter {
    private ShopcartApi api = Http.createApi(ShopcartApi.class);

    @Override
    public void reduceShopcart(final int orderId, final boolean isChecked) {
        // isChecked is not sent to the server; it is kept only for the view callback.
        api.reduceFromShopcart(orderId).enqueue(new DefaultCallBack<DefaultResult>(){
            @Override
            public void success(DefaultResult response) {
                if (v != null) {
                    v.hideLoading();
                    v.reduceShopcartSuccess(response, orderId, isChecked);
                }
            }

            @Override
            public void fail(String ret, String msg) {
                if (v != null) {
                    v.hideLoading();
                    if(ret.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                        v.tokenExpire();
                    }else {
                        v.reduceShopcartFailed(msg);
                    }
                }
            }
        });
        // Loading shows only after enqueue, and only when a view is attached.
        if (v != null) {
            v.showLoading();
        }
    }
}
