/*
 * Int codes 1 and 2 for shop and personal coupons; the class cannot be instantiated.
 */
package com.gallero.mycoupons.dto.order;

public class CouponType {
    public static final int COUPON_TYPE_SHOP = 1;
    public static final int COUPON_TYPE_PERSONAL = 2;

    private CouponType() {
    }
}
