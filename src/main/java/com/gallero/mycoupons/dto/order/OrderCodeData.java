package com.gallero.mycoupons.dto.order;

/**
 * The code with which a coupon is redeemed.
 */
public class OrderCodeData {
    private String idCode;

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }
}
