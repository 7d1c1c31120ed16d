/*
 * Holds the order behind a bill: number, buyer name, total, creation and payment times, pay type
 * and line items, each with a getter and a setter. Fields keep their defaults until set, and the
 * setters store references as given.
 */
package com.gallero.mycoupons.dto.seller.bill;

import java.io.Serializable;
import java.util.List;

/**
 * The order behind a bill; payType is an OrderPayType.
 */
public class BillOrderData implements Serializable {
    private String orderNumber;
    private String userName;
    private double money;
    private String createTime;
    /**
     * Kept as text like createTime; nothing checks its order against createTime.
     */
    private String payTime;
    private int payType;
    /**
     * Spelled detaile in the field and in both accessors, so any mapping by property name must use
     * that spelling. The setter stores the given list reference.
     */
    private List<BillOrderDataDetail> detaile;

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

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public List<BillOrderDataDetail> getDetaile() {
        return detaile;
    }

    public void setDetaile(List<BillOrderDataDetail> detaile) {
        this.detaile = detaile;
    }
}
