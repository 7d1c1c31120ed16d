// Stand-in for the WeChat open SDK's com.tencent.mm.opensdk.modelbase.BaseResp (SDK not served here).
package com.tencent.mm.opensdk.modelbase;

/**
 * WeChat's answer to a request, handed to the app's wxapi activity.
 */
public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }

    public int errCode;

    /**
     * One of the ConstantsAPI.COMMAND_ values, the same as the request's.
     */
    public abstract int getType();
}
