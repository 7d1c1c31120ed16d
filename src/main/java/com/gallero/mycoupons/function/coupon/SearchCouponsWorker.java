/*
 * Runs a coupon search through CouponApi and reports the asynchronous reply to the view. The type,
 * page and text are forwarded in that order to searchCoupons without any check, so an empty or
 * null text goes to the API as given. On failure, token expiry reaches only tokenExpire, and any
 * other code reaches searchCouponsFailed with the server message.
 */
package com.gallero.mycoupons.function.coupon;

import android.content.Context;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.CouponApi;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.dto.home.HomeCouponsResult;

public class SearchCouponsWorker extends SearchCouponsV2P.Presenter {
    private CouponApi api;
    private Context context;

    public SearchCouponsWorker(Context context) {
        // Shared by every search made through this worker.
        this.api = Http.createApi(CouponApi.class);
        this.context = context;
    }

    @Override
    public void searchCoupons(int type, int page, String text) {
        api.searchCoupons(type, page, text)
                .enqueue(new DefaultCallBack<HomeCouponsResult>() {
                    @Override
                    public void success(HomeCouponsResult result) {
                        if (v != null) {
                            v.searchCouponsSuccess(result);
                        }
                    }

                    @Override
                    public void fail(String code, String message) {
                        if (v != null) {
                            // 10002: token expired
                            if (code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                                v.tokenExpire();
                            } else {
                                v.searchCouponsFailed(message);
                            }
                        }
                    }
                });
    }
}
