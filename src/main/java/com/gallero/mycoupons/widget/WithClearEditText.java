package com.gallero.mycoupons.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.gallero.mycoupons.R;

/**
 * An EditText with a clear button on the right, shown while it has focus and text. Tapping the
 * button empties the field, which the other TextWatchers see as a normal edit.
 */
public class WithClearEditText extends AppCompatEditText {

    private Drawable clearDrawable;

    public WithClearEditText(Context context) {
        super(context);
        init();
    }

    public WithClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WithClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clearDrawable = ContextCompat.getDrawable(getContext(), R.drawable.widget_clear_button);
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearButton();
            }
        });
        updateClearButton();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearButton();
    }

    /**
     * Puts the clear button in the right drawable slot, keeping the other three drawables.
     */
    private void updateClearButton() {
        Drawable[] drawables = getCompoundDrawables();
        Drawable right = hasFocus() && length() > 0 ? clearDrawable : null;
        setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap released over the button, right of the text area, clears the field.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
