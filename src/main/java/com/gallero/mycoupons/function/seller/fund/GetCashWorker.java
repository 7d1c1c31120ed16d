/*
 * Implements the withdrawal presenter with two independent SellerApi requests: one submits a
 * withdrawal and one loads the balance. Each routes its outcome to its own pair of IView
 * callbacks. On a token-expiry failure both methods call only tokenExpire and skip their failure
 * callback.
 */
package com.gallero.mycoupons.function.seller.fund;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.SellerApi;
import com.gallero.mycoupons.dto.seller.fund.BalanceResult;

public class GetCashWorker extends GetCashV2P.Presenter {

    private SellerApi api;
    public GetCashWorker() {
        // Built once per worker and shared by getCash and getBalance.
        api = Http.createApi(SellerApi.class);
    }

    @Override
    public void getCash(double money, String account, String realName, String bankName, String bankAccount, String cashChannel) {
        // The raw DefaultResult is handed to the view as is; nothing here inspects its contents.
        api.getCash(money, account, realName, bankName, bankAccount, cashChannel).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult response) {
                if (null != v) {
                    v.getCashMoneySuccess(response);
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (null != v) {
                    if(code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)){
                        v.tokenExpire();
                        // Returning here means getCashMoneyFailed is not called for an expired
                        // token.
                        return;
                    }
                    v.getCashMoneyFailed(msg);
                }
            }
        });
    }

    @Override
    public void getBalance() {
        api.getBalance().enqueue(new DefaultCallBack<BalanceResult>() {
            @Override
            public void success(BalanceResult response) {
                // The response reaches the view only if v is non-null when the callback fires.
                if (null != v) {
                    v.getBalanceSuccess(response);
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (null != v) {
                    if(code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)){
                        v.tokenExpire();
                        // As with getCash, an expired token ends here without getBalanceFailed.
                        return;
                    }
                    v.getBalanceFailed(msg);
                }
            }
        });
    }
}
