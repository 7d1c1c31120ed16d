/*
 * Row holder that looks up child views by id under itemView and caches each result in a
 * SparseArray, so a recycled row skips findViewById when it is bound again. The typed getters cast
 * the cached view, and setText returns the holder for chaining.
 */
package com.library.base.util.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 列表项的ViewHolder，按id查找并缓存子控件
 */
public class BaseAdapterHelper extends RecyclerView.ViewHolder {

    private SparseArray<View> views = new SparseArray<>();

    public BaseAdapterHelper(View itemView) {
        super(itemView);
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        // A null find result is stored as well, but it is looked up again next time, since get
        // gives null either way.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public TextView getTextView(int viewId) {
        return (TextView) getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return (ImageView) getView(viewId);
    }

    public Button getButton(int viewId) {
        return (Button) getView(viewId);
    }

    public BaseAdapterHelper setText(int viewId, CharSequence text) {
        getTextView(viewId).setText(text);
        return this;
    }
}
