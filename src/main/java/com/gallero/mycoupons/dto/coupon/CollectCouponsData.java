package com.gallero.mycoupons.dto.coupon;

/**
 * A collected coupon: its card, the card id and when it was collected.
 */
public class CollectCouponsData {
    private int cardId;
    private String createTime;
    private CouponData card;

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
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
