package com.gallero.mycoupons.dto.seller.order;

import com.gallero.mycoupons.dto.coupon.CouponData;

import java.io.Serializable;

/**
 * One line of a seller's order: the card and how many were bought.
 */
public class SellerAllOrderDetail implements Serializable {
    private int number;
    private CouponData card;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public CouponData getCard() {
        return card;
    }

    public void setCard(CouponData card) {
        this.card = card;
    }
}
