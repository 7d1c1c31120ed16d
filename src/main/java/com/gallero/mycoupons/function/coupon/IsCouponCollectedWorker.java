/*
 * Asks CouponApi whether one card is collected and reports the asynchronous answer to the view. On
 * failure, token expiry goes to tokenExpire and every other code goes to
 * getIsCouponCollectedFailed with the message.
 */
package com.gallero.mycoupons.function.coupon;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.CouponApi;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.dto.coupon.IsCouponCollectedResult;

public class IsCouponCollectedWorker extends IsCouponCollectedV2P.Presenter {

    private CouponApi api;

    public IsCouponCollectedWorker() {
        this.api = Http.createApi(CouponApi.class);
    }

    /**
     * cardId is final so the anonymous callback can capture it and return it with the result.
     */
    @Override
    public void getIsCouponCollected(final int cardId) {
        api.isCouponCollected(cardId).enqueue(new DefaultCallBack<IsCouponCollectedResult>() {
            @Override
            public void success(IsCouponCollectedResult result) {
                if (v != null) {
                    // The id reported is the one passed to this call. For example, a check for
                    // card 7 reports 7 even if checks for other cards finish first.
                    v.getIsCouponCollectedSuccess(result, cardId);
                }
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    // 10002: token expired
                    if (code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                        v.tokenExpire();
                    } else {
                        v.getIsCouponCollectedFailed(message);
                    }

                }
            }
        });
    }
}
