/*
 * Queues a coupon transfer by id and price through UserApi.transferCard and reports back to v,
 * with a loading indicator shown while the call is out. Both callbacks call hideLoading before
 * anything else, so the indicator is cleared on success and on failure alike.
 */
package com.gallero.mycoupons.function.user;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.UserApi;

public class TransferCouponWorker extends TransferCouponV2P.Presenter{

    private UserApi api;

    public TransferCouponWorker() {
        api = Http.createApi(UserApi.class);
    }

    @Override
    public void transferCoupon(int couponId, double price) {
        api.transferCard(couponId, price)
                .enqueue(new DefaultCallBack<DefaultResult>() {
                    @Override
                    public void success(DefaultResult result) {
                        if (v != null){
                            v.hideLoading();
                            v.transferCouponSuccess(result);
                        }

                    }

                    @Override
                    public void fail(String code, String error) {
                        if (v != null){
                            v.hideLoading();
                            if (code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE))
                                v.tokenExpire();
                            v.transferCouponFailed(error);
                        }
                    }
                });

        // showLoading runs after enqueue has been called. The null check only skips the indicator;
        // the request is already queued even when v is null.
        if (v != null){
            v.showLoading();
        }
    }
}
