/*
 * Declares an empty shopping-cart class with no fields or methods.
 */
package com.gallero.mycoupons.dto.shopcart;

public class LocalShopCartData {
}
