/*
 * City filed under the fixed group label 定位城市 ("located city").
 */
package com.gallero.mycoupons.dto.city_picker;

public class LocatedCity extends City {

    public LocatedCity(String name, String pinyin, String code) {
        super(name, pinyin, "定位城市", code);
    }
}
