/*
 * A class with no fields or methods, so its instances hold no state.
 */
package com.gallero.mycoupons.dto.seller.coupon;

public class SellerCoupnDetailData {
}
