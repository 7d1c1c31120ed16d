/*
 * Sends the logout request through AuthApi and passes the reply to v. A success goes to
 * logoutSuccess. A token-expiry code goes to logoutFailedByExpire, and any other failure goes to
 * logoutFailed with the server message. Each reply calls hideLoading first, and every callback
 * does nothing while v is null.
 */
package com.gallero.mycoupons.function.auth.logout;

import android.content.Context;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.AuthApi;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.api.NetCodeType;

public class LogoutWorker extends LogoutV2P.Presenter {

    private Context context;
    private AuthApi api;

    public LogoutWorker(Context context) {
        this.context = context;
        api = Http.createApi(AuthApi.class);
    }

    @Override
    public void logout() {
        api.logout().enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult result) {
                if (v!=null){
                    v.hideLoading();
                    v.logoutSuccess();
                }
            }

            @Override
            public void fail(String code, String message) {
                if (v!=null){
                    v.hideLoading();
                    // A token-expiry failure goes to logoutFailedByExpire here rather than to the
                    // inherited tokenExpire.
                    if (code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)){
                        v.logoutFailedByExpire();
                    }else{
                        v.logoutFailed(message);
                    }
                }
            }
        });

        // showLoading runs only after the request is queued, and nothing is shown if v is null.
        if (v!=null){
            v.showLoading();
        }
    }
}
