/*
 * Creates a coupon through SellerApi.sellerAddCard and passes the DefaultResult to
 * v.addCouponSuccess or the message to v.addCouponFailed, making no loading calls. The callbacks
 * do nothing when v is null at delivery.
 */
package com.gallero.mycoupons.function.seller.coupon;

import android.content.Context;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.SellerApi;

public class AddCouponWorker extends AddCouponV2P.Presener {

    private Context context;

    private SellerApi api;

    public AddCouponWorker(Context context) {
        this.context = context;
        api = Http.createApi(SellerApi.class);
    }

    /**
     * The parameters are renamed from the contract (start, end and realUseMoney stand where
     * startTime, endTime and price are declared) but keep their positions, and they are forwarded
     * to sellerAddCard in that same order.
     */
    @Override
    public void addCoupon(String name, String cover, int validPeriod, double validPeriodMax, String content, String start,
                          String end, double realUseMoney) {
        api.sellerAddCard(name, cover, validPeriod, validPeriodMax, content, start, end, realUseMoney)
                .enqueue(new DefaultCallBack<DefaultResult>() {
                    @Override
                    public void success(DefaultResult result) {
                        if (v != null) {
                            v.addCouponSuccess(result);
                        }
                    }

                    @Override
                    public void fail(String code, String msg) {
                        if (v != null) {
                            // Token expiry calls only tokenExpire, and every other failure goes to
                            // addCouponFailed.
                            if (code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                                v.tokenExpire();
                            } else {
                                v.addCouponFailed(msg);
                            }
                        }
                    }
                });
    }
}
