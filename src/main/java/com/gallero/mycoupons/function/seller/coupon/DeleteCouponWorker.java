/*
 * Deletes a card through SellerApi.deleteCard and reports the outcome to v, making no loading
 * calls and delivering nothing while v is null.
 */
package com.gallero.mycoupons.function.seller.coupon;

import android.content.Context;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.SellerApi;

public class DeleteCouponWorker extends DeleteCouponV2P.Presenter {
    private Context context;

    private SellerApi api;

    public DeleteCouponWorker(Context context) {
        this.context = context;
        api = Http.createApi(SellerApi.class);
    }

    /**
     * cardId is final so the callback can capture it and return it with the result. This lets the
     * receiver tell which card an answer belongs to when several deletes are in flight.
     */
    @Override
    public void deleteCoupon(final int cardId) {
        api.deleteCard(cardId).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult result) {
                if (v != null) {
                    v.deleteCouponSuccess(result, cardId);
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (v != null) {
                    if (code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                        // tokenExpire does not end handling here, so deleteCouponFailed is still
                        // called afterwards with the message.
                        v.tokenExpire();
                    }
                    v.deleteCouponFailed(msg);
                }
            }
        });
    }
}
