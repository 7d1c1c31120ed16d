/*
 * Sends a coupon transfer to another phone number through UserApi.transferCardToSomeone and
 * forwards the result to v when the queued call returns. A success passes the DefaultResult along,
 * and the token-expiry code triggers tokenExpire alone. Any other failure passes only the error
 * text to transferCouponToSomeoneFailed. No callback runs when v is null.
 */
package com.gallero.mycoupons.function.user;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.UserApi;

public class TransferCouponToSomeoneWorker extends TransferCouponToSomeoneV2P.Presenter{

    private UserApi api;

    public TransferCouponToSomeoneWorker() {
        api = Http.createApi(UserApi.class);
    }

    @Override
    public void transferCoupon(int couponId, String phone, String verifyCode, double price) {
        // All four arguments are forwarded in the same order, and no loading indicator is shown
        // for this call.
        api.transferCardToSomeone(couponId, phone, verifyCode, price)
                .enqueue(new DefaultCallBack<DefaultResult>() {
                    @Override
                    public void success(DefaultResult result) {
                        if (v != null){
                            v.transferCouponToSomeoneSuccess(result);
                        }

                    }

                    @Override
                    public void fail(String code, String error) {
                        if (v != null){
                            if (code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)){
                                v.tokenExpire();
                            } else {
                                v.transferCouponToSomeoneFailed(error);
                            }
                        }
                    }
                });
    }
}
