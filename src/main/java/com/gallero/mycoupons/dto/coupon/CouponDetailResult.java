/*
 * Result type that holds one CouponDetailData in its card field, with a getter and setter.
 */
package com.gallero.mycoupons.dto.coupon;

import com.gallero.mycoupons.api.DefaultResult;

public class CouponDetailResult extends DefaultResult {
    private CouponDetailData card;

    public CouponDetailData getCard() {
        return card;
    }

    public void setCard(CouponDetailData card) {
        this.card = card;
    }
}
