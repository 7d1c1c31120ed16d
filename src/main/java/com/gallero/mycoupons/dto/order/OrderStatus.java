/*
 * Order status codes 0 to 2, for unpaid, paid and closed.
 */
package com.gallero.mycoupons.dto.order;

public class OrderStatus {
    public static final int ORDER_UNPAY = 0;
    public static final int ORDER_PAIED = 1;
    public static final int ORDER_CLOSE = 2;


    private OrderStatus() {
    }
}
