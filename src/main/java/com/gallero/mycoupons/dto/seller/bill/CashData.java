/*
 * Holds one withdrawal: id, amount, bank, phone and time, each with a plain getter and setter.
 */
package com.gallero.mycoupons.dto.seller.bill;

import java.io.Serializable;

/**
 * One withdrawal of the seller.
 */
public class CashData implements Serializable {
    private int id;
    /**
     * Defaults to 0.0 until set; the sign is not checked, so any double is stored.
     */
    private double money;
    private String bank;
    private String phone;
    /**
     * Kept as the text it was given, with no parsing.
     */
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
