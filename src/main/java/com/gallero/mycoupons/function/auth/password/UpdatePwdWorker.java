/*
 * Sends the three password fields to AuthApi.updatePwd and reports the outcome to v after calling
 * hideLoading. A delivered reply is checked with isSuccess, so a reply the server marks
 * unsuccessful reaches updatePwdFailed with its own getMsg text. Failure callbacks go to
 * tokenExpire on the token-expiry code and to updatePwdFailed with the message otherwise.
 */
package com.gallero.mycoupons.function.auth.password;

import android.content.Context;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.AuthApi;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.api.NetCodeType;

public class UpdatePwdWorker extends UpdatePwdV2P.Presenter {

    private Context context;
    private AuthApi api;

    public UpdatePwdWorker(Context context) {
        this.context = context;
        api = Http.createApi(AuthApi.class);
    }

    @Override
    public void updatePwd(String oldPassword, String newPassword, String confirmPassword) {
        api.updatePwd(oldPassword,newPassword,confirmPassword).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult result) {
                if (v!=null){
                    v.hideLoading();
                    // A reply that reaches success() can still be flagged unsuccessful, so the
                    // outcome is decided here.
                    if (result.isSuccess()){
                        v.updatePwdSuccess(result);
                    }else{
                        v.updatePwdFailed(result.getMsg());
                    }
                }
            }

            @Override
            public void fail(String code, String message) {
                if (v!=null){
                    v.hideLoading();
                    if (code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)){
                        v.tokenExpire();
                    }else{
                        v.updatePwdFailed(message);
                    }
                }
            }
        });

        if (v!=null){
            v.showLoading();
        }
    }
}
