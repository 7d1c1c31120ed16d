/*
 * Result type that holds a list of CouponTypeData; the field is package-private and also has a
 * getter and setter.
 */
package com.gallero.mycoupons.dto.coupon;

import com.gallero.mycoupons.api.DefaultResult;

import java.util.List;

public class CouponTypeResult extends DefaultResult{
    List<CouponTypeData> list;

    public List<CouponTypeData> getList() {
        return list;
    }

    public void setList(List<CouponTypeData> list) {
        this.list = list;
    }
}
