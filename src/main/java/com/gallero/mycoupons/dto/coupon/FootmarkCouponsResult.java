package com.gallero.mycoupons.dto.coupon;

import com.gallero.mycoupons.api.DefaultResult;

/**
 * Adds one FootmarkCouponsPageData to DefaultResult; it stays null unless set.
 */
public class FootmarkCouponsResult extends DefaultResult {
    private FootmarkCouponsPageData page;

    public FootmarkCouponsPageData getPage() {
        return page;
    }

    public void setPage(FootmarkCouponsPageData page) {
        this.page = page;
    }
}
