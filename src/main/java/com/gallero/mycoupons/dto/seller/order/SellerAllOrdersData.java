/*
 * Holds one order placed for the seller's coupons: number, buyer name and phone, total, creation
 * and payment times, pay type and line items, each with a getter and a setter. It has no id field,
 * so orderNumber is the only field that names the order.
 */
package com.gallero.mycoupons.dto.seller.order;

import java.io.Serializable;
import java.util.List;

/**
 * An order of the seller's coupons; payType is an OrderPayType.
 */
public class SellerAllOrdersData implements Serializable {
    private String orderNumber;
    private String userName;
    private String phone;
    private double money;
    private String createTime;
    private String payTime;
    /**
     * Defaults to 0 until set, so an unset value reads as code 0.
     */
    private int payType;
    /**
     * Spelled detaile in the field and in both accessors; renaming it changes the property name
     * that any name-based mapping sees. The setter stores the given list reference.
     */
    private List<SellerAllOrderDetail> detaile;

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

    public List<SellerAllOrderDetail> getDetaile() {
        return detaile;
    }

    public void setDetaile(List<SellerAllOrderDetail> detaile) {
        this.detaile = detaile;
    }
}
