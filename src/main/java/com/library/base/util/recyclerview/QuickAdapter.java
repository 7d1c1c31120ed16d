/*
 * Adapter base whose rows use BaseAdapterHelper, so subclasses supply only a layout and convert.
 */
package com.library.base.util.recyclerview;

import android.content.Context;

/**
 * 使用BaseAdapterHelper的单一布局适配器
 */
public abstract class QuickAdapter<T> extends BaseQuickAdapter<T, BaseAdapterHelper> {

    public QuickAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }
}
