/*
 * Shows short toasts from any thread once init has stored a context; before init every show call
 * returns at once. show(int) looks up the string and goes through show(String), which drops null
 * or empty text and otherwise shows the toast at once on the main thread or posts it to the main
 * looper.
 */
package com.library.base.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast工具，init保存Application的Context，show无需传入Context
 */
public class ToastUtil {

    private static Context context;

    public static void init(Context ctx) {
        // The application context is kept rather than ctx itself, so the static field does not
        // hold on to an activity.
        context = ctx.getApplicationContext();
    }

    /**
     * Null or empty messages show nothing. A call off the main thread is posted to the main
     * looper.
     */
    public static void show(final String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            return;
        }
        // msg is final so the posted Runnable can capture it; a new main-looper Handler is made on
        // each call.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 显示字符串资源
     */
    public static void show(int resId) {
        if (context == null) {
            return;
        }
        show(context.getString(resId));
    }
}
