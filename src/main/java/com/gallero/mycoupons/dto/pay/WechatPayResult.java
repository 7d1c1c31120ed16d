package com.gallero.mycoupons.dto.pay;

import com.gallero.mycoupons.api.DefaultResult;

/**
 * Adds data to DefaultResult: a JSON string with the parameters of the WeChat payment.
 */
public class WechatPayResult extends DefaultResult {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
