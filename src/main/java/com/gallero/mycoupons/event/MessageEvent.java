package com.gallero.mycoupons.event;

import com.gallero.mycoupons.dto.seller.coupon.SellerCouponsData;

/**
 * EventBus event. message is one of the EventType values and subscribers switch on it, so it is
 * never null. The data fields are optional payloads; each message sets only the ones it needs.
 */
public class MessageEvent {

    private String message;

    private int dataInt;

    private String dataString;

    private int[] couponIds;

    private SellerCouponsData sellerCouponsData;

    private String userProvince;

    private String userCity;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public int getDataInt() {
        return dataInt;
    }

    public void setDataInt(int dataInt) {
        this.dataInt = dataInt;
    }

    public String getDataString() {
        return dataString;
    }

    public void setDataString(String dataString) {
        this.dataString = dataString;
    }

    public int[] getCouponIds() {
        return couponIds;
    }

    public void setCouponIds(int[] couponIds) {
        this.couponIds = couponIds;
    }

    public SellerCouponsData getSellerCouponsData() {
        return sellerCouponsData;
    }

    public void setSellerCouponsData(SellerCouponsData sellerCouponsData) {
        this.sellerCouponsData = sellerCouponsData;
    }

    public String getUserProvince() {
        return userProvince;
    }

    public void setUserProvince(String userProvince) {
        this.userProvince = userProvince;
    }

    public String getUserCity() {
        return userCity;
    }

    public void setUserCity(String userCity) {
        this.userCity = userCity;
    }
}
