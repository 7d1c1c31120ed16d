/*
 * Declares an empty class with no fields or methods.
 */
package com.gallero.mycoupons.dto.seller.login;

public class Demo {
}
