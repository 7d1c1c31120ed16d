package com.gallero.mycoupons.dto.shopcart;

import com.gallero.mycoupons.dto.coupon.CouponData;

/**
 * One item of the shopping cart; check is only the state of the list on screen.
 */
public class ShopcartListData {
    private int cardId;
    private int number;
    private boolean check;
    private CouponData card;

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public CouponData getCard() {
        return card;
    }

    public void setCard(CouponData card) {
        this.card = card;
    }
}
