/*
 * Carries one order: its id, number, total, status and card codes, creation time and line items,
 * each behind a getter and a setter. The setters store what they are given, the details list
 * included, so the caller's list and this object share one instance.
 */
package com.gallero.mycoupons.dto.order;

import java.io.Serializable;
import java.util.List;

/**
 * An order: status is an OrderStatus, userCard a UserCardType, details its lines.
 */
public class AllOrderData implements Serializable {
    private int id;
    private String orderNumber;
    private double money;
    private int status;
    private int userCard;
    private String createTime;
    /**
     * Null until set. Java serialization of this object also needs the list instance and its
     * elements to be serializable.
     */
    private List<AllOrderDataDetail> details;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUserCard() {
        return userCard;
    }

    public void setUserCard(int userCard) {
        this.userCard = userCard;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<AllOrderDataDetail> getDetails() {
        return details;
    }

    public void setDetails(List<AllOrderDataDetail> details) {
        this.details = details;
    }
}
