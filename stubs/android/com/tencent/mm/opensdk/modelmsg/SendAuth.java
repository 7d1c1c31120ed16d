// Stand-in for the WeChat open SDK's com.tencent.mm.opensdk.modelmsg.SendAuth (SDK not served here).
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Sign-in with WeChat.
 */
public final class SendAuth {

    private SendAuth() {
    }

    public static class Req extends BaseReq {

        public String scope;
        public String state;

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_SENDAUTH;
        }
    }

    public static class Resp extends BaseResp {

        /**
         * The code the app's server exchanges for the user's token; set when errCode is ERR_OK.
         */
        public String code;

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_SENDAUTH;
        }
    }
}
