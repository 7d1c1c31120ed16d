package com.gallero.mycoupons.widget.swipe_recyclerview;

/**
 * Clicks on a swipeable coupon row: the row itself and its two menu buttons.
 */
public interface ItemTouchListener {

    void onItemClick(int position);

    void onUpdateBtnClick(int position);

    void onDeleteBtnClick(int position);
}
