package com.gallero.mycoupons.dto.coupon;

import java.util.List;

/**
 * One page of CouponData: the list and whether it is the last page.
 */
public class CouponsPageData {
    private List<CouponData> list;
    private boolean lastPage;

    public List<CouponData> getList() {
        return list;
    }

    public void setList(List<CouponData> list) {
        this.list = list;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }
}
