package com.gallero.mycoupons.dto.seller.coupon;

import com.gallero.mycoupons.api.DefaultResult;

/**
 * Adds one SellerCouponsPageData to DefaultResult; it stays null unless set.
 */
public class SellerCouponsResult extends DefaultResult {
    private SellerCouponsPageData page;

    public SellerCouponsPageData getPage() {
        return page;
    }

    public void setPage(SellerCouponsPageData page) {
        this.page = page;
    }
}
