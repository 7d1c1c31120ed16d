package com.gallero.mycoupons.dto.order;

import java.util.List;

/**
 * One page of AllOrderData: the list and whether it is the last page.
 */
public class AllOrderPageData {
    private List<AllOrderData> list;
    private boolean lastPage;

    public List<AllOrderData> getList() {
        return list;
    }

    public void setList(List<AllOrderData> list) {
        this.list = list;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }
}
