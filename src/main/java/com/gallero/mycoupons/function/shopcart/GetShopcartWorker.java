/*
 * Fetches the cart list through ShopcartApi and hands the result or the error text to the attached
 * view. Loading is shown after the request is enqueued.
 */
package com.gallero.mycoupons.function.shopcart;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.ShopcartApi;
import com.gallero.mycoupons.dto.shopcart.ShopcartListResult;

public class GetShopcartWorker extends GetShopcartV2P.Presenter {
    private ShopcartApi api = Http.createApi(ShopcartApi.class);

    @Override
    public void getShopcartList() {
        api.getShopcartList().enqueue(new DefaultCallBack<ShopcartListResult>(){
            @Override
            public void success(ShopcartListResult response) {
                if (v != null) {
                    // Here the success callback runs before hideLoading, the reverse of the order
                    // used by the other cart workers.
                    v.getShopcartSuccess(response);
                    v.hideLoading();
                }
            }

            @Override
            public void fail(String ret, String msg) {
                if (v != null) {
                    v.hideLoading();
                    // A token-expiry code triggers tokenExpire and then still falls through to
                    // getShopcartFailed; other codes reach only getShopcartFailed.
                    if(ret.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                        v.tokenExpire();
                    }
                    v.getShopcartFailed(msg);
                }
            }
        });
        if (v != null) {
            v.showLoading();
        }
    }
}
