/*
 * Pay method codes 1 and 2; the class cannot be instantiated.
 */
package com.gallero.mycoupons.dto.order;

public class OrderPayType {
    public static final int PAY_WECHAT = 1;
    public static final int PAY_ALIPAY = 2;


    private OrderPayType() {
    }
}
