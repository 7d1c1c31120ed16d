package com.gallero.mycoupons.dto.coupon;

import com.gallero.mycoupons.api.DefaultResult;

/**
 * Adds one CouponsTransferPageData to DefaultResult; it stays null unless set.
 */
public class CouponsTransferResult extends DefaultResult {
    private CouponsTransferPageData page;

    public CouponsTransferPageData getPage() {
        return page;
    }

    public void setPage(CouponsTransferPageData page) {
        this.page = page;
    }
}
