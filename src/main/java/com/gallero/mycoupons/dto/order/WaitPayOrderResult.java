/*
 * Result type that holds a list of AllOrderData, which is read and replaced through its getter and
 * setter.
 */
package com.gallero.mycoupons.dto.order;

import com.gallero.mycoupons.api.DefaultResult;

import java.util.List;

public class WaitPayOrderResult extends DefaultResult {
    private List<AllOrderData> list;

    public List<AllOrderData> getList() {
        return list;
    }

    public void setList(List<AllOrderData> list) {
        this.list = list;
    }
}
