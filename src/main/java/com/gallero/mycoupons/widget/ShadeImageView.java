/*
 * ImageView subclass with no behavior of its own; each constructor only forwards to the matching
 * ImageView constructor, so it renders exactly like an ImageView.
 */
package com.gallero.mycoupons.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ShadeImageView extends ImageView{

    public ShadeImageView(Context context) {
        super(context);
    }

    public ShadeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
