package com.gallero.mycoupons.dto.coupon;

/**
 * A browse record: its id, when the card was viewed and the card.
 */
public class FootmarkCouponData {
    private int id;
    private String createTime;
    private CouponData card;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public CouponData getCard() {
        return card;
    }

    public void setCard(CouponData card) {
        this.card = card;
    }
}
