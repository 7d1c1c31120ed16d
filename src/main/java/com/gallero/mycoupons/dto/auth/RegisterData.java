package com.gallero.mycoupons.dto.auth;

/**
 * Empty class with no fields or methods.
 */
public class RegisterData {
}
