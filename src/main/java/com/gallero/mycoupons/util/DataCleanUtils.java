/*
 * Measures and empties the app's cache directories. getTotalCacheSize and clearAllCache walk the
 * same two roots: the internal cache dir always, and the external one only while storage is
 * mounted. Both walk these roots through recursive helpers. getFormatSize then prints the size in
 * the largest unit that is at least 1.
 */
package com.gallero.mycoupons.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 清除缓存: the app's internal cache dir and, when mounted, its external cache dir.
 */
public class DataCleanUtils {

    private DataCleanUtils() {
    }

    /**
     * 缓存大小, for example "0K", "12.5KB" or "1.25MB"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * 清除缓存目录下的所有内容
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        // Each child is emptied before it is deleted, because File.delete fails on a directory
        // that still has entries. The root dir itself is kept; only its contents go.
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // A plain file counts by its length, a directory by the sum of everything below it, and a
        // missing path as 0.
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * For example, 1536 bytes is 1.5 KB and returns "1.5KB", and 1310720 bytes returns "1.25MB".
     * Anything under 1024 bytes returns "0K".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return scale(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return scale(megaByte) + "MB";
        }
        return scale(gigaByte) + "GB";
    }

    private static String scale(double value) {
        // stripTrailingZeros turns 2.00 into 2 and 10.00 into 1E+1, which toPlainString prints as
        // "10".
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
