/*
 * Calls SellerApi.isSeller and forwards the IsSellerResult or the failure message to v together
 * with the caller's toast flag. It never calls showLoading or hideLoading, and the callbacks do
 * nothing while v is null.
 */
package com.gallero.mycoupons.function.seller;

import android.content.Context;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.SellerApi;
import com.gallero.mycoupons.dto.seller.IsSellerResult;

public class IsSellerWorker extends IsSellerV2P.Presenter {

    private Context context;

    private SellerApi api;

    public IsSellerWorker(Context context) {
        this.context = context;
        api = Http.createApi(SellerApi.class);
    }

    /**
     * toast is final so the anonymous callback can capture it. It is returned unchanged in both
     * outcomes: isSeller(true), for example, leads to getIsSellerSuccess(result, true).
     */
    @Override
    public void isSeller(final boolean toast) {
        api.isSeller().enqueue(new DefaultCallBack<IsSellerResult>() {
            @Override
            public void success(IsSellerResult isSellerResult) {
                if (v != null) {
                    v.getIsSellerSuccess(isSellerResult, toast);
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (v != null) {
                    if (code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                        v.tokenExpire();
                        // The early return means an expired token produces only tokenExpire and
                        // never getIsSellerFailed.
                        return;
                    }
                    v.getIsSellerFailed(msg, toast);
                }
            }
        });
    }
}
