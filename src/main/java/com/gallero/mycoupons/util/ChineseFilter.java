package com.gallero.mycoupons.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 过滤中文: typed or pasted Chinese characters are dropped, the rest is kept.
 */
public class ChineseFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder builder = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                changed = true;
            } else {
                builder.append(c);
            }
        }
        // null keeps the input as typed
        return changed ? builder.toString() : null;
    }
}
