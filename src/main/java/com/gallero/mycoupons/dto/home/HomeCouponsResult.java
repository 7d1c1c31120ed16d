/*
 * Result type that wraps one HomeCouponsPageData page object, with a getter and setter.
 */
package com.gallero.mycoupons.dto.home;

import com.gallero.mycoupons.api.DefaultResult;

public class HomeCouponsResult extends DefaultResult {
    private HomeCouponsPageData page;

    public HomeCouponsPageData getPage() {
        return page;
    }

    public void setPage(HomeCouponsPageData page) {
        this.page = page;
    }
}
