package com.library.base.util;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil {

    // Log rejects a null message, so the message is passed through String.valueOf.
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
