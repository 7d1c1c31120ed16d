package com.gallero.mycoupons.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确的十进制运算. Doubles go through their decimal string (BigDecimal.valueOf), so 3 * 9.9 gives
 * 29.7 and 0.1 + 0.2 gives 0.3, without binary artefacts.
 */
public class ArithUtils {

    private ArithUtils() {
    }

    /**
     * 精确加法
     */
    public static double add(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * 精确乘法
     */
    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * 保留两位小数(四舍五入), 10 gives "10.00" and 9.9 gives "9.90"
     */
    public static String saveTwoDecimals(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 保留两位小数. Text that is not a number comes back unchanged.
     */
    public static String saveTwoDecimals(String value) {
        try {
            return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            return value;
        }
    }
}
