package com.gallero.mycoupons.dto.pay;

import java.util.Map;

/**
 * The result map of an Alipay authorisation: resultStatus, and resultCode read from the
 * "result_code=" part of its "&"-separated result.
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;

    /**
     * removeBrackets strips the quotes around the value of result_code.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String value : result.split("&")) {
            if (value.startsWith("result_code=")) {
                resultCode = value.substring("result_code=".length());
                if (removeBrackets && resultCode.length() >= 2
                        && resultCode.startsWith("\"") && resultCode.endsWith("\"")) {
                    resultCode = resultCode.substring(1, resultCode.length() - 1);
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }
}
