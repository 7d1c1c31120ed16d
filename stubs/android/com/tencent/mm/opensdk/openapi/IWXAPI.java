// Stand-in for the WeChat open SDK's com.tencent.mm.opensdk.openapi.IWXAPI (SDK not served here).
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /**
     * Sends the request; the answer arrives later at the app's wxapi activity.
     */
    boolean sendReq(BaseReq req);

    /**
     * Turns the Intent that started a wxapi activity back into the answer and gives it to the
     * handler. False when the Intent carries no answer.
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
