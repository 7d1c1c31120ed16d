package com.gallero.mycoupons.widget.swipe_recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * A row whose last child is a menu laid out just right of the row. SwipeMenuRecyclerView drags
 * the row left to reveal the menu; it stays open when dragged past half the menu's width.
 */
public class SwipeItemLayout extends FrameLayout {

    private final Scroller scroller;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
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
        scroller.abortAnimation();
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
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }
}
