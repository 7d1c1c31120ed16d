/*
 * Sends a file name to UserApi.updateCover and reports the result to v. The token-expiry code maps
 * to tokenExpire, and any other failure maps to updateProfileFailed. The API client is built once
 * in the constructor.
 */
package com.gallero.mycoupons.function.user;

import android.content.Context;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.UserApi;

public class UpdateProfileWorker extends UpdateProfileV2P.Presenter {

    private UserApi api;
    private Context context;

    public UpdateProfileWorker(Context context) {
        this.context = context;
        api = Http.createApi(UserApi.class);
    }

    @Override
    public void updateProfile(final String fileName) {
        // fileName is captured by the anonymous callback and handed back in updateProfileSuccess,
        // so the view gets the name it asked for without reading it from the result.
        api.updateCover(fileName)
                .enqueue(new DefaultCallBack<DefaultResult>() {
                    @Override
                    public void success(DefaultResult result) {
                        if (v != null)
                            v.updateProfileSuccess(result, fileName);
                    }

                    @Override
                    public void fail(String code, String error) {
                        if (v != null) {
                            if (code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE))
                                v.tokenExpire();
                            else
                                v.updateProfileFailed(error);
                        }
                    }
                });

    }
}
