package com.gallero.mycoupons.widget.nice_spinner;

/**
 * Horizontal alignment of the rows in the NiceSpinner popup list.
 */
public enum PopUpTextAlignment {
    START,
    END,
    CENTER
}
