// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (SDK not served here).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * A plain stand-in for Alipay: every payment ends unpaid, as if the user cancelled it.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Pays the order; answers resultStatus "6001" (cancelled by the user).
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
