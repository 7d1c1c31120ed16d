package com.gallero.mycoupons.dto.seller.bill;

import com.gallero.mycoupons.api.DefaultResult;

/**
 * Adds one CashPageData to DefaultResult; it stays null unless set.
 */
public class CashResult extends DefaultResult {
    private CashPageData page;

    public CashPageData getPage() {
        return page;
    }

    public void setPage(CashPageData page) {
        this.page = page;
    }
}
