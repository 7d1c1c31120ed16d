/*
 * Deletes several cart entries in one request. The id array is joined into a comma-separated
 * string for ShopcartApi and loading is shown around the call. The callback then reports success
 * with the original array, token expiry, or a failure message to the view.
 */
package com.gallero.mycoupons.function.shopcart;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.ShopcartApi;

public class DeleteShopcartWorker extends DeleteShopcartV2P.Presenter {
    private ShopcartApi shopcartApi = Http.createApi(ShopcartApi.class);
    @Override
    public void deleteShopcart(final int[] intCardIds) {
        // Joins the ids with commas and no trailing comma: {3, 7, 9} gives "3,7,9" and {5} gives
        // "5". An empty array leaves the string empty, and it is still sent.
        String cardIds = "";
        if(intCardIds.length == 1) {
            cardIds = String.valueOf(intCardIds[0]);
        }else {
            if(intCardIds.length > 1) {
                for (int i = 0; i < intCardIds.length; i++) {
                    if(i == intCardIds.length - 1) {
                        cardIds += intCardIds[i];
                    }else {
                        cardIds += intCardIds[i] + ",";
                    }
                }
            }
        }

        shopcartApi.deleteFromShopcart(cardIds).enqueue(new DefaultCallBack<DefaultResult>(){
            @Override
            public void success(DefaultResult response) {
                if (v != null) {
                    v.hideLoading();
                    // The caller's own array, not the joined string, is returned to the view.
                    v.deleteShopcartSuccess(response, intCardIds);
                }
            }

            @Override
            public void fail(String ret, String msg) {
                if (v != null) {
                    v.hideLoading();
                    if(ret.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                        v.tokenExpire();
                    }else {
                        v.deleteShopcartFailed(msg);
                    }
                }
            }
        });
        if (v != null) {
            v.showLoading();
        }
    }
}
