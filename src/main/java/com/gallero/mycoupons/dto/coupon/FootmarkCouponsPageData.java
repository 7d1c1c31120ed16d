package com.gallero.mycoupons.dto.coupon;

import java.util.List;

/**
 * One page of FootmarkCouponData: the list and whether it is the last page.
 */
public class FootmarkCouponsPageData {
    private List<FootmarkCouponData> list;
    private boolean lastPage;

    public List<FootmarkCouponData> getList() {
        return list;
    }

    public void setList(List<FootmarkCouponData> list) {
        this.list = list;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }
}
