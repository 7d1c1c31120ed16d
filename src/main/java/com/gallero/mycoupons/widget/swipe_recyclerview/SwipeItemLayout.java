package com.gallero.mycoupons.widget.swipe_recyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A row whose last child is a menu laid out just right of the row. SwipeMenuRecyclerView drags
 * the row left to reveal the menu; it stays open when dragged past half the menu's width.
 */
public class SwipeItemLayout extends FrameLayout {

    private ValueAnimator animator;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() > 1) {
            View menu = getChildAt(getChildCount() - 1);
            menu.layout(getWidth(), menu.getTop(), getWidth() + menu.getMeasuredWidth(), menu.getBottom());
        }
    }

    private int getMenuWidth() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1).getMeasuredWidth() : 0;
    }

    /**
     * Moves the row by dx pixels (positive opens), kept between closed and fully open.
     */
    void dragBy(int dx) {
        if (animator != null) {
            animator.cancel();
        }
        scrollTo(Math.max(0, Math.min(getMenuWidth(), getScrollX() + dx)), 0);
    }

    /**
     * Ends a drag: opens fully past half the menu's width, otherwise closes.
     *
     * @return whether the row is now open
     */
    boolean settle() {
        boolean open = getScrollX() > getMenuWidth() / 2;
        smoothScrollTo(open ? getMenuWidth() : 0);
        return open;
    }

    public void close() {
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int x) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getScrollX(), x);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }
}
