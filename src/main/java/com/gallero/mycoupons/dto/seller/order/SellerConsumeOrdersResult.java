package com.gallero.mycoupons.dto.seller.order;

import com.gallero.mycoupons.api.DefaultResult;

/**
 * Adds one SellerConsumeOrdersPageData to DefaultResult; it stays null unless set.
 */
public class SellerConsumeOrdersResult extends DefaultResult {
    private SellerConsumeOrdersPageData page;

    public SellerConsumeOrdersPageData getPage() {
        return page;
    }

    public void setPage(SellerConsumeOrdersPageData page) {
        this.page = page;
    }
}
