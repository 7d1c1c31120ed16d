/*
 * Sends the mobile and vcode to UserApi and reports the outcome to the attached view. No loading
 * indicator is shown or hidden here.
 */
package com.gallero.mycoupons.function.user;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.UserApi;

public class BindPhoneWorker extends BindPhoneV2P.Presenter {
    private UserApi api = Http.createApi(UserApi.class);

    @Override
    public void bindPhone(String mobile, String vcode) {
        api.bindPhone(mobile,vcode).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult response) {
                if(v != null) {
                    v.bindPhoneSuccess(response);
                }
            }

            @Override
            public void fail(String ret, String msg) {
                if(v != null) {
                    // Token expiry returns early, so only tokenExpire is called; any other code
                    // goes to bindPhoneFailed with the server message.
                    if (ret.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                        v.tokenExpire();
                        return;
                    }
                    v.bindPhoneFailed(msg);
                }
            }
        });
    }
}
