package com.gallero.mycoupons.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 过滤空格: typed or pasted whitespace is dropped, the rest is kept.
 */
public class SpaceFilterUtil implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder builder = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isWhitespace(c) || Character.isSpaceChar(c)) {
                changed = true;
            } else {
                builder.append(c);
            }
        }
        // null keeps the input as typed
        return changed ? builder.toString() : null;
    }
}
