package com.gallero.mycoupons.dto.seller.order;

import java.util.List;

/**
 * One page of SellerConsumeOrdersData: the list and whether it is the last page.
 */
public class SellerConsumeOrdersPageData {
    private List<SellerConsumeOrdersData> list;
    private boolean lastPage;

    public List<SellerConsumeOrdersData> getList() {
        return list;
    }

    public void setList(List<SellerConsumeOrdersData> list) {
        this.list = list;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }
}
