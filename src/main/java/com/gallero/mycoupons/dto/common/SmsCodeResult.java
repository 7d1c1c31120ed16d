/*
 * Result type that adds no fields to DefaultResult.
 */
package com.gallero.mycoupons.dto.common;

import com.gallero.mycoupons.api.DefaultResult;

public class SmsCodeResult extends DefaultResult{
}
