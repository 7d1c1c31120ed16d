package com.gallero.mycoupons.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 本地文件
 */
public class FileHelper {

    private FileHelper() {
    }

    /**
     * 读取本地图片. Reads synchronously, so it can run just before the picker's cache is deleted.
     * Returns null when the file is missing or cannot be decoded.
     */
    public static Bitmap getLoacalBitmap(String path) {
        if (path == null) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }
}
