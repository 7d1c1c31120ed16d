package com.gallero.mycoupons.dto.order;

import com.gallero.mycoupons.api.DefaultResult;

/**
 * Adds one AllOrderPageData to DefaultResult; it stays null unless set.
 */
public class AllOrderResult extends DefaultResult {
    private AllOrderPageData page;

    public AllOrderPageData getPage() {
        return page;
    }

    public void setPage(AllOrderPageData page) {
        this.page = page;
    }
}
