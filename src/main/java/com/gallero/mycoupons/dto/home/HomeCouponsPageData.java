package com.gallero.mycoupons.dto.home;

import com.gallero.mycoupons.dto.coupon.CouponData;

import java.util.List;

/**
 * One page of CouponData: the list and whether it is the last page.
 */
public class HomeCouponsPageData {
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
