/*
 * Result type that holds a plain list of CouponData with no page object, through a getter and
 * setter.
 */
package com.gallero.mycoupons.dto.coupon;

import com.gallero.mycoupons.api.DefaultResult;

import java.util.List;

public class CouponsResultNoPage extends DefaultResult {
    private List<CouponData> list;

    public List<CouponData> getList() {
        return list;
    }

    public void setList(List<CouponData> list) {
        this.list = list;
    }
}
