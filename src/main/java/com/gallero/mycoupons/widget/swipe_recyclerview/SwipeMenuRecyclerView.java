/*
 * Gesture state is shared between onInterceptTouchEvent and onTouchEvent. On ACTION_DOWN the start
 * point and the SwipeItemLayout under it are recorded, and any other open row is closed. Later
 * events go through startSwipe, which turns swiping on once the move is mostly sideways. Once
 * swiping is on, moves drag the row by their x delta. Up or cancel settles the row and records it
 * as open or not.
 */
package com.gallero.mycoupons.widget.swipe_recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A RecyclerView whose rows hold a SwipeItemLayout. A horizontal drag on a row moves that row;
 * touching any other place closes the row left open.
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    /**
     * Distance in pixels, scaled for the screen, that a finger must move before it counts as a
     * swipe.
     */
    private final int touchSlop;
    /**
     * downX/downY are where the gesture began; lastX is the x of the previous drag step.
     */
    private float downX, downY, lastX;
    private boolean swiping;
    /**
     * Null when the touch is not on a row holding a SwipeItemLayout; startSwipe then never begins
     * a swipe.
     */
    private SwipeItemLayout touchedItem;
    /**
     * At most one row is tracked as open.
     */
    private SwipeItemLayout openItem;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            // findChildViewUnder can return null, and findSwipeItem(null) returns null because
            // null is no instance of any type.
            touchedItem = findSwipeItem(findChildViewUnder(downX, downY));
            // A touch on the open row itself leaves it open, so it can be dragged shut or its menu
            // tapped.
            if (openItem != null && openItem != touchedItem) {
                openItem.close();
                openItem = null;
            }
        } else if (startSwipe(e)) {
            // Intercepting takes the gesture from the child, and the rest of its events come to
            // onTouchEvent.
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // With no swipe, this is normal RecyclerView scrolling. Calling startSwipe here covers
        // gestures that reach onTouchEvent without going through onInterceptTouchEvent.
        if (!swiping && !startSwipe(e)) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // A finger moving left gives a positive step, which opens: lastX 200 and x 180
                // give dragBy(20).
                touchedItem.dragBy((int) (lastX - e.getX()));
                lastX = e.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                // settle returns whether the row ended open, and that row becomes the one closed
                // by the next touch elsewhere.
                openItem = touchedItem.settle() ? touchedItem : null;
                break;
        }
        return true;
    }

    /**
     * Starts a swipe once a move on a row goes further sideways than the touch slop and than
     * it goes up or down, and the list is not already scrolling.
     */
    private boolean startSwipe(MotionEvent e) {
        float dx = Math.abs(e.getX() - downX);
        // Example with a slop of 16: a move of dx 20, dy 5 starts a swipe; dx 20, dy 30 does not
        // and stays a list scroll.
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE && touchedItem != null
                && getScrollState() == SCROLL_STATE_IDLE && dx > touchSlop && dx > Math.abs(e.getY() - downY)) {
            swiping = true;
            lastX = e.getX();
            // This stops ancestors from taking the rest of the gesture once the swipe has begun.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // swiping stays true until up or cancel, so later moves return true without testing again.
        return swiping;
    }

    /**
     * Depth-first search in child order; the first SwipeItemLayout found wins.
     */
    private SwipeItemLayout findSwipeItem(View view) {
        if (view instanceof SwipeItemLayout) {
            return (SwipeItemLayout) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SwipeItemLayout item = findSwipeItem(((ViewGroup) view).getChildAt(i));
                if (item != null) {
                    return item;
                }
            }
        }
        return null;
    }
}
