/*
 * Holds the two int codes for sex, 1 and 2, as constants.
 */
package com.gallero.mycoupons.function.user;

public interface SexType {

    /**男**/
    int SEX_MALE = 1;

    /**女**/
    int SEX_FEMALE = 2;

}
