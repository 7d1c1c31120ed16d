// Stand-in for the WeChat open SDK's com.tencent.mm.opensdk.constants.ConstantsAPI (SDK not served here).
package com.tencent.mm.opensdk.constants;

public interface ConstantsAPI {

    int COMMAND_SENDAUTH = 1;
    int COMMAND_PAY_BY_WX = 5;
}
