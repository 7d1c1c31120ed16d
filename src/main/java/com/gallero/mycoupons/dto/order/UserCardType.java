/*
 * User card state codes 0 to 4; they reuse OrderType's values and add 2.
 */
package com.gallero.mycoupons.dto.order;

public class UserCardType {
    public static final int USER_CARD_CONSUMED = 0;     //已消费
    public static final int USER_CARD_NORMAL = 1;       //未消费
    public static final int USER_CARD_EXPIRE = 2;       //已过期
    public static final int USER_CARD_TRANSFERING = 3;  //转赠中
    public static final int USER_CARD_TRANSFERED = 4;   //已转增
}
