package com.gallero.mycoupons.dto.seller.order;

import com.gallero.mycoupons.api.DefaultResult;

/**
 * Adds one SellerAllOrdersPageData to DefaultResult; it stays null unless set.
 */
public class SellerAllOrdersResult extends DefaultResult {
    private SellerAllOrdersPageData page;

    public SellerAllOrdersPageData getPage() {
        return page;
    }

    public void setPage(SellerAllOrdersPageData page) {
        this.page = page;
    }
}
