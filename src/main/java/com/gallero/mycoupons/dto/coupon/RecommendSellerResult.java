/*
 * Result type that holds a list of RecommendSellerData, which is read and replaced through its
 * getter and setter.
 */
package com.gallero.mycoupons.dto.coupon;

import com.gallero.mycoupons.api.DefaultResult;

import java.util.List;

public class RecommendSellerResult extends DefaultResult{
    private List<RecommendSellerData> list;

    public List<RecommendSellerData> getList() {
        return list;
    }

    public void setList(List<RecommendSellerData> list) {
        this.list = list;
    }
}
