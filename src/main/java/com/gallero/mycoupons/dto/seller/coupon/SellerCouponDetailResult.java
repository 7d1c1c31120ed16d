/*
 * Response wrapper for one seller coupon's detail, carrying the coupon data in a field named card
 * alongside the inherited result fields.
 */
package com.gallero.mycoupons.dto.seller.coupon;

import com.gallero.mycoupons.api.DefaultResult;

public class SellerCouponDetailResult extends DefaultResult {
    private SellerCoupnDetailData card;

    public SellerCoupnDetailData getCard() {
        return card;
    }

    public void setCard(SellerCoupnDetailData card) {
        this.card = card;
    }
}
