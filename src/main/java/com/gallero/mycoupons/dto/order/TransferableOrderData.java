/*
 * Holds what a transfer list needs for one coupon: id, name, type name, cover and price, each with
 * a getter and a setter and no checks.
 */
package com.gallero.mycoupons.dto.order;

/**
 * A coupon the user can transfer; cardType is the name of its type.
 */
public class TransferableOrderData {
    private int id;
    private String cardName;
    private String cardType;
    private String cover;
    /**
     * Defaults to 0.0 when never set, so a free coupon and an unset price read alike.
     */
    private double price;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
