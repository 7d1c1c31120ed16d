package com.gallero.mycoupons.dto.pay;

import com.gallero.mycoupons.api.DefaultResult;

/**
 * Adds data to DefaultResult: the signed order string for Alipay.
 */
public class AlipayResult extends DefaultResult {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
