/*
 * Holds one coupon card as the server sends it, with plain getters and setters only. Being
 * Serializable, a whole card can travel as an Intent or Bundle extra, and every field type here is
 * serializable too.
 */
package com.gallero.mycoupons.dto.coupon;

import java.io.Serializable;

/**
 * A coupon (card) sold by a seller. type holds the coupon type id as a decimal string.
 */
public class CouponData implements Serializable {
    private int id;
    private String name;
    private String cover;
    private String content;
    private double price;
    /**
     * Kept as a String although it holds a numeric id, so comparing it with an int type id needs
     * parsing or String.valueOf, e.g. "3" against 3.
     */
    private String type;
    /**
     * startTime and endTime stay strings as sent; no date parsing happens here.
     */
    private String startTime;
    private String endTime;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
}
