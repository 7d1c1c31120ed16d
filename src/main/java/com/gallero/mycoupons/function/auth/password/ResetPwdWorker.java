/*
 * Sends the four reset fields to AuthApi.resetPwd as given and passes the outcome to v, calling
 * hideLoading first in each callback. A success passes the whole DefaultResult on without checking
 * isSuccess. A failure goes to tokenExpire on the token-expiry code and to resetPwdFailed with the
 * message otherwise. Every call on v is skipped while it is null.
 */
package com.gallero.mycoupons.function.auth.password;

import android.content.Context;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.AuthApi;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.api.NetCodeType;

public class ResetPwdWorker extends ResetPwdV2P.Presenter {

    private Context context;
    private AuthApi api;

    public ResetPwdWorker(Context context) {
        this.context = context;
        api = Http.createApi(AuthApi.class);
    }

    @Override
    public void resetPwd(String phone, String verifyCode, String newPassword, String confirmPassword) {
        // The two new-password values are sent as given and are not compared here, so any match
        // check happens outside this method.
        api.resetPwd(phone,verifyCode,newPassword,confirmPassword).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult result) {
                if (v!=null){
                    v.hideLoading();
                    v.resetPwdSuccess(result);
                }
            }

            @Override
            public void fail(String code, String message) {
                if (v!=null){
                    v.hideLoading();
                    if (code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)){
                        v.tokenExpire();
                    }else{
                        v.resetPwdFailed(message);
                    }
                }

            }
        });

        if (v!=null){
            v.showLoading();
        }
    }
}
