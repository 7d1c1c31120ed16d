package com.gallero.mycoupons.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 图片尺寸转换
 */
public class BitmapTransferUtil {

    private BitmapTransferUtil() {
    }

    /**
     * Scales the bitmap to targetHeight pixels high, keeping its aspect ratio; the width is capped
     * at the screen width. Returns null when there is no bitmap or no usable size.
     */
    public static Bitmap adjustSizeBaseOnHeight(Context context, Bitmap bitmap, int targetHeight) {
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0 || targetHeight <= 0) {
            return null;
        }
        int width = Math.round(bitmap.getWidth() * (float) targetHeight / bitmap.getHeight());
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        if (screenWidth > 0 && width > screenWidth) {
            width = screenWidth;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(width, 1), targetHeight, true);
    }
}
