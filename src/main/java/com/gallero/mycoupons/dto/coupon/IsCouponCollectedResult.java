package com.gallero.mycoupons.dto.coupon;

import com.gallero.mycoupons.api.DefaultResult;

/**
 * Adds status to DefaultResult: true when the coupon is collected.
 */
public class IsCouponCollectedResult extends DefaultResult {
    private boolean status;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
