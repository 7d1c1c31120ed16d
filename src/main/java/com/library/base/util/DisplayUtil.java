/*
 * Converts a dp length to whole pixels with the system display density, rounding half up.
 */
package com.library.base.util;

import android.content.res.Resources;

/**
 * 尺寸转换工具
 */
public class DisplayUtil {

    /**
     * dp转px，按系统屏幕密度计算并四舍五入，例如密度为3时150dp得450px
     */
    public static int dp2px(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
