package com.gallero.mycoupons.dto.seller.fund;

import com.gallero.mycoupons.api.DefaultResult;

/**
 * Adds data to DefaultResult: the balance of the seller as text.
 */
public class BalanceResult extends DefaultResult {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
