package com.gallero.mycoupons.dto.coupon;

import java.util.List;

/**
 * One page of CollectCouponsData: the list and whether it is the last page.
 */
public class CollectCouponsPageData {
    private List<CollectCouponsData> list;
    private boolean lastPage;

    public List<CollectCouponsData> getList() {
        return list;
    }

    public void setList(List<CollectCouponsData> list) {
        this.list = list;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }
}
