/*
 * Order state codes; 2 is skipped here, while UserCardType uses 2 for expired.
 */
package com.gallero.mycoupons.dto.order;

public class OrderType {
    public static final int CONSUMED = 0;
    public static final int UN_CONSUMED = 1;
    public static final int TRANSFERING = 3;
    public static final int TRANSFERED = 4;
}
