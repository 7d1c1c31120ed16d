/*
 * Declares an empty seller log class with no fields or methods.
 */
package com.gallero.mycoupons.dto.seller.log;

public class LogDetailData {
}
