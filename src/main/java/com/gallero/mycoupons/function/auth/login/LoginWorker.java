/*
 * Runs password login and fast login against the auth API asynchronously and reports each outcome
 * to the attached view. Both flows send their two inputs to the same login endpoint and differ
 * only in which success callback fires. Failures from either path reach loginFailed with the
 * server's code and message.
 */
package com.gallero.mycoupons.function.auth.login;

import android.content.Context;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.AuthApi;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.dto.login.LoginResult;

public class LoginWorker extends LoginV2P.Presenter {
    private Context context;

    //---------------------------------API---------------------------------//
    private AuthApi authApi;

    public LoginWorker(Context context) {
        this.context = context;
        authApi = Http.createApi(AuthApi.class);
    }

    //---------------------------------BUS IMPL---------------------------------//
    @Override
    public void login(String account, String password) {
        authApi.login(account, password).enqueue(new DefaultCallBack<LoginResult>() {
            @Override
            public void success(LoginResult data) {
                if (null != v)
                    ((LoginV2P.IView) v).loginSuccess(data);
            }

            @Override
            public void fail(String code, String message) {
                if (null != v)
                    ((LoginV2P.IView) v).loginFailed(code, message);
            }
        });
    }

    @Override
    public void loginFast(String tel, String verifyCode) {
        // tel and verifyCode go in the account and password positions of the same authApi.login
        // call that login uses, so the server receives the same request shape for both flows.
        authApi.login(tel, verifyCode).enqueue(new DefaultCallBack<LoginResult>() {
            @Override
            public void success(LoginResult data) {
                if (null != v)
                    ((LoginV2P.IView) v).loginFastSuccess(data);
            }

            @Override
            public void fail(String code, String message) {
                if (null != v)
                    ((LoginV2P.IView) v).loginFailed(code, message);
            }
        });
    }
}
