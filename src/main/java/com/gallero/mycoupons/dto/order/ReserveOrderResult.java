package com.gallero.mycoupons.dto.order;

import com.gallero.mycoupons.api.DefaultResult;

/**
 * Adds id to DefaultResult: the id of the order to pay.
 */
public class ReserveOrderResult extends DefaultResult {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
