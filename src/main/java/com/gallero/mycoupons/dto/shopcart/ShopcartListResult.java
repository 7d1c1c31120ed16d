/*
 * Response wrapper for the shop-cart listing, carrying the entries in list beside the inherited
 * result fields; list stays null until set.
 */
package com.gallero.mycoupons.dto.shopcart;

import com.gallero.mycoupons.api.DefaultResult;

import java.util.List;

public class ShopcartListResult extends DefaultResult {
    private List<ShopcartListData> list;

    public List<ShopcartListData> getList() {
        return list;
    }

    public void setList(List<ShopcartListData> list) {
        this.list = list;
    }
}
