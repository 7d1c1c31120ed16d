package com.gallero.mycoupons.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 限制金额输入格式: at most two decimals, a leading "." becomes "0.", no superfluous leading zero
 * ("05" becomes "5") and only one point. Each fix edits the text in place, which runs the watcher
 * again for the next fix, so later watchers on the field always see a number. The cursor is put back
 * at the end after a fix.
 */
public class LimitInputHelper {

    private EditText editText;

    public LimitInputHelper(EditText editText) {
        this.editText = editText;
    }

    public TextWatcher getMoneyBuyTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                int point = text.indexOf('.');
                if (text.startsWith(".")) {
                    s.insert(0, "0");
                } else if (point != text.lastIndexOf('.')) {
                    s.delete(text.lastIndexOf('.'), text.lastIndexOf('.') + 1);
                } else if (text.length() > 1 && text.startsWith("0") && text.charAt(1) != '.') {
                    s.delete(0, 1);
                } else if (point >= 0 && text.length() - point - 1 > 2) {
                    s.delete(point + 3, text.length());
                } else {
                    return;
                }
                editText.setSelection(editText.length());
            }
        };
    }
}
