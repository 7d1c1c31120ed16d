/*
 * Pairs one AllOrderData with an int position. The constructor sets both values, and setters can
 * replace either one later, so the position is whatever the caller last stored.
 */
package com.gallero.mycoupons.dto.order;

public class AllOrderDataWithPos {
    private int pos;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    private AllOrderData allOrderData;

    public AllOrderData getAllOrderData() {
        return allOrderData;
    }

    public void setAllOrderData(AllOrderData allOrderData) {
        this.allOrderData = allOrderData;
    }

    public AllOrderDataWithPos(int pos, AllOrderData allOrderData) {
        this.pos = pos;
        this.allOrderData = allOrderData;
    }
}
