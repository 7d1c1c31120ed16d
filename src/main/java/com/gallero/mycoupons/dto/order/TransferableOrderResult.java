/*
 * Result type that holds a list of TransferableOrderData, which is read and replaced through its
 * getter and setter.
 */
package com.gallero.mycoupons.dto.order;

import com.gallero.mycoupons.api.DefaultResult;

import java.util.List;

public class TransferableOrderResult extends DefaultResult {
    private List<TransferableOrderData> list;

    public List<TransferableOrderData> getList() {
        return list;
    }

    public void setList(List<TransferableOrderData> list) {
        this.list = list;
    }
}
