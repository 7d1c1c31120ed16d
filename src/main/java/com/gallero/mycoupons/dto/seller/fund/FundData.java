/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.gallero.mycoupons.dto.seller.fund;

public class FundData {
}
