/*
 * Result type that holds one OrderCodeData in its data field, with a getter and setter.
 */
package com.gallero.mycoupons.dto.order;

import com.gallero.mycoupons.api.DefaultResult;

public class OrderCodeResult extends DefaultResult {

    private OrderCodeData data;

    public OrderCodeData getData() {
        return data;
    }

    public void setData(OrderCodeData data) {
        this.data = data;
    }
}
