/*
 * Wraps one search word, name, with a getter and setter.
 */
package com.gallero.mycoupons.dto.coupon;

/**
 * A popular search word.
 */
public class HotCouponsData {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
