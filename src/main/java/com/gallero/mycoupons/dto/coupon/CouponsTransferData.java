package com.gallero.mycoupons.dto.coupon;

import java.io.Serializable;

/**
 * A coupon offered for transfer: the transfer id, its price and the card.
 */
public class CouponsTransferData implements Serializable {
    private int id;
    private double price;
    private CouponData card;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public CouponData getCard() {
        return card;
    }

    public void setCard(CouponData card) {
        this.card = card;
    }
}
