/*
 * Holds the name, content, cover and price of one coupon. Unlike CouponData it carries no id, type
 * or dates and is not Serializable.
 */
package com.gallero.mycoupons.dto.coupon;

/**
 * The detail of one coupon.
 */
public class CouponDetailData {
    private String name;
    private String content;
    private String cover;
    /**
     * A plain double with no currency or scale; it reads 0.0 when never set.
     */
    private double price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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
