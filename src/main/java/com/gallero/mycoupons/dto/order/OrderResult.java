package com.gallero.mycoupons.dto.order;

import com.gallero.mycoupons.api.DefaultResult;

import java.util.List;

/**
 * Adds a list of OrderData to DefaultResult; the list stays null unless set.
 */
public class OrderResult extends DefaultResult {
    private List<OrderData> list;

    public List<OrderData> getList() {
        return list;
    }

    public void setList(List<OrderData> list) {
        this.list = list;
    }
}
