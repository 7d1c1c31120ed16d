/*
 * Exchanges a WeChat authorization code for a login result through the auth API and forwards the
 * asynchronous outcome to the attached view. Errors are passed on unchanged, with their code and
 * message.
 */
package com.gallero.mycoupons.function.auth.login;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.AuthApi;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.dto.login.WechatLoginResult;

public class LoginWechatWorker extends LoginWechatV2P.Presenter {
    //---------------------------------API---------------------------------//
    private AuthApi authApi;

    public LoginWechatWorker() {
        authApi = Http.createApi(AuthApi.class);
    }

    //---------------------------------BUS IMPL---------------------------------//
    @Override
    public void loginWechat(String code) {
        // The call is queued, so loginWechat returns before either callback runs.
        authApi.loginWechat(code).enqueue(new DefaultCallBack<WechatLoginResult>() {
            @Override
            public void success(WechatLoginResult data) {
                // The view may have detached by the time the response arrives, so the result is
                // dropped when v is null.
                if (null != v) {
                    ((LoginWechatV2P.IView) v).loginWechatSuccess(data);
                }
            }

            @Override
            public void fail(String code, String message) {
                if (null != v) {
                    ((LoginWechatV2P.IView) v).loginWechatFailed(code, message);
                }
            }
        });
    }
}
