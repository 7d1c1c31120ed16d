package com.gallero.mycoupons.widget.nice_spinner;

import android.text.Spannable;

/**
 * Turns an item's text into what the spinner and its popup rows show.
 */
public interface SpinnerTextFormatter {

    Spannable format(String text);
}
