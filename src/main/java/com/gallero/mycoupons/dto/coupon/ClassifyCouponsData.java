/*
 * Paging state for a coupon list: the coupons held so far, the current page number, and a flag
 * that marks that no more data is left.
 */
package com.gallero.mycoupons.dto.coupon;

import java.util.List;

public class ClassifyCouponsData {
    private List<CouponData> couponsList;
    /**
     * Public with no accessor, so callers read and change it directly; it starts at 1.
     */
    public int currentPage = 1;
    private boolean isNoMoreData = false;
    private boolean isBlank = false;

    public List<CouponData> getCouponsList() {
        return couponsList;
    }

    public void setCouponsList(List<CouponData> couponsList) {
        this.couponsList = couponsList;
    }

    public boolean isNoMoreData() {
        return isNoMoreData;
    }

    public void setNoMoreData(boolean noMoreData) {
        isNoMoreData = noMoreData;
    }
}
