/*
 * Process-wide singleton holding a list of local shop-cart entries, created eagerly when the class
 * loads and reached through getInstance. The list starts empty, and callers can read it or replace
 * it wholesale, so every caller shares the same list object.
 */
package com.gallero.mycoupons.dto.shopcart;

import com.gallero.mycoupons.dto.coupon.CouponData;

import java.util.ArrayList;
import java.util.List;

public class LocalShopCart {
    private static final LocalShopCart instance = new LocalShopCart();
    private List<LocalShopCartData> localShopCartDataList;

    private LocalShopCart() {
        localShopCartDataList = new ArrayList<>();
    }

    public static LocalShopCart getInstance() {
        return instance;
    }

    public List<LocalShopCartData> getLocalShopCartDataList() {
        return localShopCartDataList;
    }

    /**
     * Replacing the list affects every holder of the singleton, and passing null makes later
     * getLocalShopCartDataList calls return null.
     */
    public void setLocalShopCartDataList(List<LocalShopCartData> localShopCartDataList) {
        this.localShopCartDataList = localShopCartDataList;
    }

    private void addCouponToShopCard(CouponData couponData) {
    }

    private void addCouponsToShopCard(List<CouponData> couponDataList) {
    }
}
