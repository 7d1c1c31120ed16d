/*
 * Response type that adds no fields to DefaultResult.
 */
package com.gallero.mycoupons.dto.auth;

import com.gallero.mycoupons.api.DefaultResult;

public class RegisterResult extends DefaultResult{
}
