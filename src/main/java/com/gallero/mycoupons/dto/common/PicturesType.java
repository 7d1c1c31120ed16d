/*
 * Int codes 1 to 5 for kinds of picture; the private constructor keeps the class from being
 * instantiated.
 */
package com.gallero.mycoupons.dto.common;

public class PicturesType {

    public static final int PICTURE_TYPE_ID_FRONT = 1;
    public static final int PICTURE_TYPE_ID_BACK = 2;
    public static final int PICTURE_TYPE_LICENSE = 3;
    public static final int PICTURE_TYPE_GOODS = 4;
    public static final int PICTURE_TYPE_HEAD = 5;

    private PicturesType() {
    }
}
