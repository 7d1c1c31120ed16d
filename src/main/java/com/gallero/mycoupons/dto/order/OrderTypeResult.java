/*
 * Empty class; unlike the other Result classes here, it does not extend DefaultResult.
 */
package com.gallero.mycoupons.dto.order;

public class OrderTypeResult {
}
