/*
 * Submits seller verification details through SellerApi.sellerAuth and reports the DefaultResult
 * or the failure message to v through sellerAuthSuccess or sellerAuthFailed. The ten String fields
 * are forwarded unchanged in the order they are received, with no loading calls, and the callbacks
 * do nothing while v is null.
 */
package com.gallero.mycoupons.function.seller;

import android.content.Context;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.SellerApi;

public class SellerAuthWorker extends SellerAuthV2P.Presenter {

    private Context context;

    private SellerApi api;

    public SellerAuthWorker(Context context) {
        this.context = context;
        api = Http.createApi(SellerApi.class);
    }

    @Override
    public void doSellerAuth(String name, String cardId, String phone, String shopName, String shopAddr,
                             String province, String city, String area, String bankCard, String bankName) {
        // The argument order must match sellerAuth's parameter list exactly: all ten are Strings,
        // so a swapped pair would still compile.
        api.sellerAuth(name, cardId, phone, shopName, shopAddr, province, city, area, bankCard, bankName)
                .enqueue(new DefaultCallBack<DefaultResult>() {
                    @Override
                    public void success(DefaultResult result) {
                        if (v != null) {
                            v.sellerAuthSuccess(result);
                        }
                    }

                    @Override
                    public void fail(String code, String msg) {
                        if (v != null) {
                            if (code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                                v.tokenExpire();
                                // Returning here keeps sellerAuthFailed from running after
                                // tokenExpire.
                                return;
                            }
                            v.sellerAuthFailed(msg);
                        }
                    }
                });
    }
}
