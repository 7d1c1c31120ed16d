/*
 * Fund response type that adds nothing to its inherited result fields, with all warnings
 * suppressed.
 */
package com.gallero.mycoupons.dto.seller.fund;

import com.gallero.mycoupons.api.DefaultResult;

@SuppressWarnings("ALL")
public class FundResult extends DefaultResult {
}
