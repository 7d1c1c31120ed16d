/*
 * Requests payment data for an order through OrderApi.payByWechat and relays the outcome to v,
 * calling showLoading before the request and hideLoading in whichever callback runs. The request
 * is asynchronous, so each callback first checks v for null and does nothing when it is null at
 * the moment the answer arrives.
 */
package com.gallero.mycoupons.function.order;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.OrderApi;
import com.gallero.mycoupons.dto.pay.WechatPayResult;

public class PayByWechatWorker extends PayByWechatV2P.Presenter {

    private OrderApi api;

    public PayByWechatWorker() {
        api = Http.createApi(OrderApi.class);
    }

    @Override
    public void payByWechat(int orderId) {
        if (v != null) {
            v.showLoading();
        }
        api.payByWechat(orderId).enqueue(new DefaultCallBack<WechatPayResult>() {
            @Override
            public void success(WechatPayResult wechatPayResult) {
                if (v != null) {
                    v.hideLoading();
                    v.payByWechatSuccess(wechatPayResult);
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (v != null) {
                    v.hideLoading();
                    // A token-expiry code calls tokenExpire and then still falls through to
                    // payByWechatFailed, so both run in that case.
                    if (code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                        v.tokenExpire();
                    }
                    v.payByWechatFailed(msg);
                }
            }
        });
    }
}
