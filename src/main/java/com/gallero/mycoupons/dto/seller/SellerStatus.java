/*
 * Integer codes for a seller's review state, from 0 (not yet reviewed) through 3 (review failed);
 * the private constructor keeps the holder from being instantiated.
 */
package com.gallero.mycoupons.dto.seller;

public class SellerStatus {
    /**
     * 商家状态 - 未审核
     */
    public static final int SELLER_STATUS_UN_REVIEW = 0;

    /**
     * 商家状态 - 审核中
     */
    public static final int SELLER_STATUS_REVIEWING = 1;

    /**
     * 商家状态 - 审核通过
     */
    public static final int SELLER_STATUS_PASS = 2;

    /**
     * 商家状态 - 审核未通过
     */
    public static final int SELLER_STATUS_UN_PASS = 3;

    private SellerStatus() {

    }
}
