package com.gallero.mycoupons.dto.seller.coupon;

import java.util.List;

/**
 * One page of SellerCouponsData: the list and whether it is the last page.
 */
public class SellerCouponsPageData {
    private List<SellerCouponsData> list;
    private boolean lastPage;

    public List<SellerCouponsData> getList() {
        return list;
    }

    public void setList(List<SellerCouponsData> list) {
        this.list = list;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }
}
