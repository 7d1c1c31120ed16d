/*
 * Sends an add-to-cart request through ShopcartApi and routes the outcome to the attached view.
 * The loading indicator is hidden on either outcome. A token-expiry code goes to tokenExpire, and
 * every other failure goes to addToShopcartFailed.
 */
package com.gallero.mycoupons.function.shopcart;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.ShopcartApi;

public class AddShopcartWorker extends AddShopcartV2P.Presenter {
    private ShopcartApi api = Http.createApi(ShopcartApi.class);

    @Override
    public void addToShopcart(final int orderId , int goodsId, final boolean isChecked) {
        // orderId and isChecked are final so the callback can echo them to the view; goodsId is
        // only sent in the request.
        api.addToShopcart( orderId, goodsId).enqueue(new DefaultCallBack<DefaultResult>(){
            @Override
            public void success(DefaultResult response) {
                if (v != null) {
                    v.hideLoading();
                    v.addToShopcartSuccess(response,  orderId ,isChecked);
                }
            }

            @Override
            public void fail(String ret, String msg) {
                if (v != null) {
                    v.hideLoading();
                    if(ret.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                        v.tokenExpire();
                    }else {
                        v.addToShopcartFailed(msg);
                    }
                }
            }
        });
        // Loading is shown only after the request is enqueued, and only when a view is attached.
        if (v != null) {
            v.showLoading();
        }
    }
}
