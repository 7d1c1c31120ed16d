/*
 * Pay status codes 10, 20 and 30; the private constructor blocks instances.
 */
package com.gallero.mycoupons.dto.order;

public class OrderPayStatus {
    public static final int STATUS_IS_RESERVE = 10;
    public static final int STATUS_UN_RESERVE = 20;
    public static final int STATUS_PERSONAL_RESERVE = 30;

    private OrderPayStatus() {
    }
}
