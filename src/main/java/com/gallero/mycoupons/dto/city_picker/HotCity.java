/*
 * City filed under the fixed group label 热门城市 ("hot cities").
 */
package com.gallero.mycoupons.dto.city_picker;

public class HotCity extends City {
    public HotCity(String name, String pinyin, String code) {
        super(name, pinyin, "热门城市", code);
    }
}
