/*
 * Holds one redeemed coupon of the seller: order number, buyer name and phone, card name and type
 * name, face value and price, each with a getter and a setter and no checks.
 */
package com.gallero.mycoupons.dto.seller.order;

import java.io.Serializable;

/**
 * A redeemed coupon of the seller; cardType is the name of its type.
 */
public class SellerConsumeOrdersData implements Serializable {
    private String orderNumber;
    private String userName;
    private String phone;
    private String cardName;
    /**
     * Text, whereas OrderData keeps its type as an int code.
     */
    private String cardType;
    /**
     * Money and price are set independently, and nothing ties one to the other.
     */
    private double money;
    private double price;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
