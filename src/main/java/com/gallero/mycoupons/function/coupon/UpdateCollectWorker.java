/*
 * Sends a collect update for one card through CouponApi while a loading state is shown, then
 * reports the asynchronous reply to the view. Only the card id goes to updateCollectList.
 * isCollectFlag is not part of the request; it is captured and passed back untouched to
 * updateCollectSuccess.
 */
package com.gallero.mycoupons.function.coupon;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.CouponApi;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.api.NetCodeType;

public class UpdateCollectWorker extends UpdateCollectV2P.Presenter {

    private CouponApi api;

    public UpdateCollectWorker() {
        // Created once and reused by every updateCollect call.
        this.api = Http.createApi(CouponApi.class);
    }

    @Override
    public void updateCollect(final int cardId, final boolean isCollectFlag) {
        // Loading is shown before the request starts, and each path hides it before it
        // reports the result.
        if (v != null) {
            v.showLoading();
        }
        // cardId and isCollectFlag are final so this anonymous callback can capture them and
        // report them once the reply arrives.
        api.updateCollectList(cardId).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult result) {
                if (v != null) {
                    v.hideLoading();
                    // For example, updateCollect(5, true) reports 5 and true here, whatever the
                    // DefaultResult contains.
                    v.updateCollectSuccess(result, cardId, isCollectFlag);
                }
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    v.hideLoading();
                    // 10002: token expired
                    if (code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                        // Expiry ends at tokenExpire, and updateCollectFailed is not called on
                        // this path.
                        v.tokenExpire();
                    } else {
                        v.updateCollectFailed(message);
                    }
                }
            }
        });
    }
}
