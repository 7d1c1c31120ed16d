// Stand-in for the WeChat open SDK's com.tencent.mm.opensdk.modelbase.BaseReq (SDK not served here).
package com.tencent.mm.opensdk.modelbase;

/**
 * A request sent to WeChat.
 */
public abstract class BaseReq {

    /**
     * One of the ConstantsAPI.COMMAND_ values.
     */
    public abstract int getType();
}
