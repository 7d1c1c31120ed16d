/*
 * Three int codes for a locating state, plus the State annotation that restricts annotated ints to
 * those codes and is kept only in source.
 */
package com.gallero.mycoupons.dto.city_picker;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LocateState {
    public final static int LOCATING = 0x007B;
    public final static int SUCCESS = 0x0084;
    public final static int FAILURE = 0x0141;

    @IntDef({LOCATING,
            SUCCESS,
            FAILURE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {}
}
