package com.gallero.mycoupons.dto.city_picker;

/**
 * One entry of the city picker. section is the header the entry is listed under: "定位城市",
 * "热门城市", or the province of a city from province.json. name carries no trailing "市".
 */
public class City {
    private String name;
    private String pinyin;
    private String section;
    private String code;
    private String province;

    public City(String name, String pinyin, String section, String code) {
        this.name = name;
        this.pinyin = pinyin;
        this.section = section;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getSection() {
        return section;
    }

    public String getCode() {
        return code;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
