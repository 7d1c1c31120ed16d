/*
 * Sends a user info status update through UserApi and reports the outcome to the view, without
 * showing or hiding any loading indicator. Success passes the DefaultResult straight on. Failures
 * split on the server code, as the comment in the fail handler describes.
 */
package com.gallero.mycoupons.function.info;

import android.content.Context;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.UserApi;

public class InfoUpdateWorker extends InfoUpdateV2P.Presenter {

    private Context context;
    private UserApi api;

    public InfoUpdateWorker(Context context) {
        this.context = context;
        this.api = Http.createApi(UserApi.class);
    }

    @Override
    public void updateInfo(final int status) {
        // The status argument goes unchanged to updateInfoStatus, and the DefaultResult is handed
        // to updateInfoSuccess as received, with no check of its contents.
        api.updateInfoStatus(status).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult data) {
                if (v != null) v.updateInfoSuccess(data);
            }

            @Override
            public void fail(String code, String msg) {
                // An expired token ends in tokenExpire; every other failure ends in updateInfoFailed
                // with the server message, as long as v is non-null.
                if (v != null) {
                    if (code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                        v.tokenExpire();
                        return;
                    }
                    v.updateInfoFailed(msg);
                }
            }
        });
    }
}
