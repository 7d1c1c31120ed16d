/*
 * Holds one recommended seller with plain getters and setters. Being Serializable, it can be
 * passed whole between screens as an extra. Every field is an int or a String, so it serializes
 * without further work.
 */
package com.gallero.mycoupons.dto.coupon;

import java.io.Serializable;

/**
 * A recommended seller; id is the seller's user id.
 */
public class RecommendSellerData implements Serializable {
    private int id;
    private String name;
    private String cover;
    private String content;
    /**
     * Province, city and address are three separate strings with no combined form here, so any
     * full address is built by the caller.
     */
    private String province;
    private String city;
    private String address;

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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
