package com.gallero.mycoupons.dto.seller.bill;

import com.gallero.mycoupons.api.DefaultResult;

/**
 * Adds one BillPageData to DefaultResult; it stays null unless set.
 */
public class BillResult extends DefaultResult {
    private BillPageData page;

    public BillPageData getPage() {
        return page;
    }

    public void setPage(BillPageData page) {
        this.page = page;
    }
}
