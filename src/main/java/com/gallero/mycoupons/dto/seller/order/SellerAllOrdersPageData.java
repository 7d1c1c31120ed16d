package com.gallero.mycoupons.dto.seller.order;

import java.util.List;

/**
 * One page of SellerAllOrdersData: the list and whether it is the last page.
 */
public class SellerAllOrdersPageData {
    private List<SellerAllOrdersData> list;
    private boolean lastPage;

    public List<SellerAllOrdersData> getList() {
        return list;
    }

    public void setList(List<SellerAllOrdersData> list) {
        this.list = list;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }
}
