package com.gallero.mycoupons.dto.coupon;

import com.gallero.mycoupons.api.DefaultResult;

/**
 * Adds one CollectCouponsPageData to DefaultResult; it stays null unless set.
 */
public class CollectCouponsResult extends DefaultResult {
    private CollectCouponsPageData page;

    public CollectCouponsPageData getPage() {
        return page;
    }

    public void setPage(CollectCouponsPageData page) {
        this.page = page;
    }
}
