/*
 * Sends a nickname change to the server through UserApi and reports the outcome. The constructor
 * builds the API client once, and updateNickName queues the request. The callback sends a success,
 * a token-expiry code, or any other failure to the matching method on v, and calls nothing when v
 * is null.
 */
package com.gallero.mycoupons.function.user;

import android.content.Context;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.UserApi;

public class NickNameWorker extends NickNameV2P.Presenter {

    private Context context;
    private UserApi userApi;

    public NickNameWorker(Context context) {
        this.context = context;
        userApi = Http.createApi(UserApi.class);
    }

    @Override
    public void updateNickName(String nickName) {
        userApi.updateNickName(nickName)
                .enqueue(new DefaultCallBack<DefaultResult>() {
                    @Override
                    public void success(DefaultResult result) {
                        if (v != null)
                            v.updateNickNameSuccess(result);
                    }

                    @Override
                    public void fail(String code, String error) {
                        if (v != null) {
                            // Only the token-expiry code gets its own handling; every other code
                            // reaches updateNickNameFailed, which receives only the error text and
                            // not the code.
                            if (code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE))
                                v.tokenExpire();
                            else
                                v.updateNickNameFailed(error);
                        }
                    }
                });
    }
}
