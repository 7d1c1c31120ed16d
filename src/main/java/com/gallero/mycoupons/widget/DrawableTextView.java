/*
 * Draws a TextView whose text and one compound drawable are centered together as a block. Before
 * the normal drawing, onDraw picks a gravity that packs the text against the drawable's side. It
 * then measures the width or height of text plus drawable plus drawable padding and shifts the
 * canvas by half the leftover space, so super.onDraw paints the whole block in the middle.
 */
package com.gallero.mycoupons.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A TextView which centers its text together with its compound drawables.
 *
 */
public class DrawableTextView extends TextView {

	public DrawableTextView(Context context) {
		super(context);
	}
	
	public DrawableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public DrawableTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// getCompoundDrawables returns the left, top, right and bottom drawables in slots 0 to 3,
		// with null for an empty slot.
		Drawable[] drawables = this.getCompoundDrawables();
        if(drawables!=null){
            Drawable drawableLeft = drawables[0];
            Drawable drawableRight = drawables[2];
            String text = this.getText().toString();
            TextPaint mPaint = this.getPaint();
            // Width of the whole text drawn as one run with the view's own paint.
            float textWidth = mPaint.measureText(text);
            if(drawableLeft !=null){
                this.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                float bodyWidth = textWidth + drawableLeft.getIntrinsicWidth() + getCompoundDrawablePadding();
                // Shift only when the block fits; e.g. width 300, paddings 10 each, text 100,
                // drawable 40 and drawable padding 10 give body 150 and free space 130, so the
                // canvas moves 65 right from the START-aligned position.
                if (this.getWidth() - bodyWidth - getPaddingRight() - getPaddingLeft() > 0) {
                    canvas.translate((this.getWidth() - bodyWidth - getPaddingRight() - getPaddingLeft()) / 2, 0);
                }
            }
            if(drawableRight != null) {
                this.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                float bodyWidth = textWidth + drawableRight.getIntrinsicWidth() + getCompoundDrawablePadding();
                if (this.getWidth() - bodyWidth - getPaddingRight() - getPaddingLeft() > 0) {
                    // Mirror of the left case: END gravity puts the block against the right
                    // padding, so the canvas moves left by half the free width.
                    canvas.translate(-(this.getWidth() - bodyWidth - getPaddingRight() - getPaddingLeft()) / 2, 0);
                }
            }
            Drawable drawableTop = drawables[1];
            Drawable drawableBottom = drawables[3];
            // The text height is line height times line count, so multi-line text counts when
            // centering vertically.
            float textHeight = getLineHeight() * getLineCount();
            if(drawableTop !=null){
                this.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                float bodyHeight = textHeight + drawableTop.getIntrinsicHeight() + getCompoundDrawablePadding();
                if (this.getHeight() - bodyHeight - getPaddingTop() - getPaddingBottom() > 0) {
                    canvas.translate(0, (this.getHeight() - bodyHeight - getPaddingTop() - getPaddingBottom()) / 2);
                }
            }
            if(drawableBottom != null) {
                this.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                float bodyHeight = textHeight + drawableBottom.getIntrinsicHeight() + getCompoundDrawablePadding();
                if (this.getHeight() - bodyHeight - getPaddingTop() - getPaddingBottom() > 0) {
                    canvas.translate(0, -(this.getHeight() - bodyHeight - getPaddingTop() - getPaddingBottom()) / 2);
                }
            }
            // With no compound drawable, plain centering needs no translation.
            if(drawableRight == null && drawableLeft ==null && drawableTop ==null && drawableBottom==null){
                this.setGravity(Gravity.CENTER);
            }

        }
		// Runs after the translations so the text and drawables are painted at the shifted
		// position.
		super.onDraw(canvas);
	}
}
