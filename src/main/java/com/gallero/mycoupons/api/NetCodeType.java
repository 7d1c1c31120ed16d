/*
 * Holds server result codes for the app to compare against; the private constructor blocks
 * instances.
 */
package com.gallero.mycoupons.api;

/**
 * Description：接口返回值
 */
public class NetCodeType {

    // token失效
    public static final String NET_CODE_TOKEN_EXPIRE = "10002";

    private NetCodeType() {
    }
}
