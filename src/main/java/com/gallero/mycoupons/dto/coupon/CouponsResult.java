/*
 * Result type that wraps one CouponsPageData page object, with a getter and setter.
 */
package com.gallero.mycoupons.dto.coupon;

import com.gallero.mycoupons.api.DefaultResult;

public class CouponsResult extends DefaultResult{
    private CouponsPageData page;

    public CouponsPageData getPage() {
        return page;
    }

    public void setPage(CouponsPageData page) {
        this.page = page;
    }
}
