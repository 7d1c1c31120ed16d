/*
 * Sends the phone, password and verification code to AuthApi.register and passes the
 * RegisterResult to v, which takes it as a DefaultResult. A delivered reply is split by isSuccess
 * into registerSuccess, or into registerFailed with the server's getMsg text.
 */
package com.gallero.mycoupons.function.auth.register;

import android.content.Context;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.AuthApi;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.dto.auth.RegisterResult;

public class RegisterWorker extends RegisterV2P.Presener {

    private Context context;
    private AuthApi api;

    public RegisterWorker(Context context) {
        this.context = context;
        api = Http.createApi(AuthApi.class);
    }

    @Override
    public void register(String phone, String password, String verifyCode) {
        api.register(phone,password,verifyCode).enqueue(new DefaultCallBack<RegisterResult>() {
            @Override
            public void success(RegisterResult result) {
                if (v!=null){
                    v.hideLoading();
                    if (result.isSuccess()){
                        v.registerSuccess(result);
                    }else{
                        v.registerFailed(result.getMsg());
                    }
                }
            }

            @Override
            public void fail(String code, String message) {
                // Every failure, including a token-expiry code, goes to registerFailed, because
                // this flow has no tokenExpire branch.
                if (v!=null){
                    v.hideLoading();
                    v.registerFailed(message);
                }
            }
        });

        // Loading is shown only after the request is queued and only if v is set.
        if (v!=null){
            v.showLoading();
        }
    }
}
