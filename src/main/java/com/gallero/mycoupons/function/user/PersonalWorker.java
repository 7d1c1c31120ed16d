/*
 * Implements updatePersonal by queuing a UserApi call with the given text and type, then passes
 * the server's answer back through v. A success passes the DefaultResult, the token-expiry code
 * leads to tokenExpire, and any other failure passes the error text. The API client is created
 * once in the constructor and reused for every call.
 */
package com.gallero.mycoupons.function.user;

import android.content.Context;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.UserApi;

public class PersonalWorker extends PersonalV2P.Presenter {

    private UserApi api;
    private Context context;

    public PersonalWorker(Context context) {
        this.context = context;
        api = Http.createApi(UserApi.class);
    }

    @Override
    public void updatePersonal(String text, int type) {
        // text and type go to the server unchanged; neither value is checked here.
        api.updatePersonal(text, type)
                .enqueue(new DefaultCallBack<DefaultResult>() {
                    @Override
                    public void success(DefaultResult result) {
                        if (v != null)
                            v.updatePersonalSuccess(result);
                    }

                    @Override
                    public void fail(String code, String error) {
                        if (v != null) {
                            if (code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE))
                                v.tokenExpire();
                            else
                                v.updatePersonalFailed(error);
                        }

                    }
                });
    }
}
