/*
 * Holds one coupon of the seller: name, cover, type id, face value, content, validity period and
 * price. It can be built empty and filled through setters, or filled in one call through the
 * nine-argument constructor. Either way every field stays mutable.
 */
package com.gallero.mycoupons.dto.seller.coupon;

import java.io.Serializable;

/**
 * A coupon of the seller: type is the coupon type id, money the face value, price the selling price.
 */
public class SellerCouponsData implements Serializable {
    private int id;
    private String name;
    private String cover;
    private int type;
    private double money;
    private String content;
    private String startTime;
    private String endTime;
    private double price;

    /**
     * Leaves every field at its default, null for text and 0 for numbers, for code that fills the
     * object through setters.
     */
    public SellerCouponsData() {
    }

    /**
     * Arguments go in field order. Money and price are both doubles, and startTime and endTime are
     * both strings, so swapped arguments compile without error.
     */
    public SellerCouponsData(int id, String name, String cover, int type, double money, String content,
                             String startTime, String endTime, double price) {
        this.id = id;
        this.name = name;
        this.cover = cover;
        this.type = type;
        this.money = money;
        this.content = content;
        // Start and end are stored as given; nothing checks that the start comes before the end.
        this.startTime = startTime;
        this.endTime = endTime;
        this.price = price;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
