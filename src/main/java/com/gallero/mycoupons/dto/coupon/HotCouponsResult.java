/*
 * Result type that holds a list of HotCouponsData, which is read and replaced through its getter
 * and setter.
 */
package com.gallero.mycoupons.dto.coupon;

import com.gallero.mycoupons.api.DefaultResult;

import java.util.List;

public class HotCouponsResult extends DefaultResult {
    private List<HotCouponsData> list;

    public List<HotCouponsData> getList() {
        return list;
    }

    public void setList(List<HotCouponsData> list) {
        this.list = list;
    }
}
