/*
 * Fetches seller coupons through SellerApi, either with getSellerCards(page, size) or with
 * getSellerCardsFilter(page, size, prefix), and sends each answer to the same
 * v.getSellerCouponSuccess or v.getSellerCouponFailed. No loading state is shown, and the
 * callbacks do nothing while v is null.
 */
package com.gallero.mycoupons.function.seller.coupon;

import android.content.Context;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.SellerApi;
import com.gallero.mycoupons.dto.seller.coupon.SellerCouponsResult;

public class SellerCouponWorker extends SellerCouponV2P.Presenter {
    private Context context;

    private SellerApi api;

    public SellerCouponWorker(Context context) {
        this.context = context;
        api = Http.createApi(SellerApi.class);
    }

    /**
     * page and size go to the request unchanged, and this worker keeps no paging state, so the
     * caller has to track which page comes next.
     */
    @Override
    public void getSellerCoupons(int page, int size) {
        api.getSellerCards(page, size).enqueue(new DefaultCallBack<SellerCouponsResult>() {
            @Override
            public void success(SellerCouponsResult sellerCouponsResult) {
                if (v != null) {
                    v.getSellerCouponSuccess(sellerCouponsResult);
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (v != null) {
                    // On token expiry tokenExpire runs, and getSellerCouponFailed is still called
                    // with the message.
                    if (code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                        v.tokenExpire();
                    }
                    v.getSellerCouponFailed(msg);
                }
            }
        });
    }

    /**
     * Results arrive through the same success and failure methods as the unprefixed call, so if
     * both kinds of request overlap the receiver cannot tell which request an answer belongs to.
     */
    @Override
    public void getSellerCouponsFilter(int page, int size, String prefix) {
        api.getSellerCardsFilter(page, size, prefix).enqueue(new DefaultCallBack<SellerCouponsResult>() {
            @Override
            public void success(SellerCouponsResult sellerCouponsResult) {
                if (v != null) {
                    v.getSellerCouponSuccess(sellerCouponsResult);
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (v != null) {
                    if (code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                        v.tokenExpire();
                    }
                    v.getSellerCouponFailed(msg);
                }
            }
        });
    }
}
