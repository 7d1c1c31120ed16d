/*
 * Receives row taps and long presses, with the row view and its position.
 */
package com.library.base.util.recyclerview;

import android.view.View;

/**
 * 列表项点击监听，position为该项在适配器数据中的下标
 */
public interface OnItemClickListener {

    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
