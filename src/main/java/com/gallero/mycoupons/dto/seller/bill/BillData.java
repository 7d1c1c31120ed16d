/*
 * Holds one bill: its id, order number, amount, creation time and linked order, each behind a
 * getter and a setter.
 */
package com.gallero.mycoupons.dto.seller.bill;

import java.io.Serializable;

/**
 * One bill of the seller with its order.
 */
public class BillData implements Serializable {
    private int id;
    private String orderNumber;
    /**
     * Stored apart from the money of the linked order; nothing here checks that the two agree.
     */
    private double amount;
    private String createTime;
    /**
     * Null until set. For Java serialization the linked order must serialize too, which
     * BillOrderData's declaration allows.
     */
    private BillOrderData order;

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

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public BillOrderData getOrder() {
        return order;
    }

    public void setOrder(BillOrderData order) {
        this.order = order;
    }
}
