/*
 * Holds one owned coupon: its own id, the id of its card, codes for type and status, the order
 * number, the price and the full card. Each field has a getter and a setter and keeps its default
 * until set.
 */
package com.gallero.mycoupons.dto.order;

import com.gallero.mycoupons.dto.coupon.CouponData;

import java.io.Serializable;

/**
 * A coupon the user owns: type is a CouponType, status a UserCardType.
 */
public class OrderData implements Serializable {
    private int id;
    /**
     * Set separately from card; nothing here keeps the two consistent.
     */
    private int cardId;
    private int type;
    private String orderNumber;
    private double price;
    private int status;
    /**
     * Null until set; the setter stores the given reference.
     */
    private CouponData card;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public CouponData getCard() {
        return card;
    }

    public void setCard(CouponData card) {
        this.card = card;
    }
}
