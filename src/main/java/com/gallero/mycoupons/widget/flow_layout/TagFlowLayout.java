/*
 * setAdapter rebuilds every child from the adapter and gives each one a click listener bound to
 * its position. A tap toggles that position in selectedPositions. The click listener is then
 * notified first, and after it the select listener receives a copy of the set. Only the set tracks
 * selection; the tag views are never changed by it.
 */
package com.gallero.mycoupons.widget.flow_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout of tags from a TagAdapter. A tap on a tag calls the OnTagClickListener and
 * toggles the tag in the selected set given to the OnSelectListener.
 */
public class TagFlowLayout extends FlowLayout {

    /**
     * Adapter positions that are currently toggled on. The set is cleared whenever the adapter is
     * replaced, so old positions never apply to new tags.
     */
    private final Set<Integer> selectedPositions = new HashSet<>();
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Replaces all tags with the adapter's views and clears the selection.
     */
    public <T> void setAdapter(TagAdapter<T> adapter) {
        // Old tags and their selection go first, so a second adapter replaces the tags instead of
        // adding to them.
        removeAllViews();
        selectedPositions.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A final copy lets the anonymous listener keep this iteration's position.
            final int position = i;
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            // This overrides any click listener the adapter put on the view.
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(v, position);
                }
            });
            addView(tagView);
        }
    }

    private void onTagClick(View tagView, int position) {
        // remove returns false when the position was absent, so one tap toggles it: tapping tag 2
        // twice gives {2}, then {}.
        if (!selectedPositions.remove(position)) {
            selectedPositions.add(position);
        }
        if (onTagClickListener != null) {
            // The boolean the listener returns is ignored.
            onTagClickListener.onTagClick(tagView, position, this);
        }
        if (onSelectListener != null) {
            // The listener gets a copy, so changing it leaves the internal set alone, and later
            // taps do not alter a set it kept.
            onSelectListener.onSelected(new HashSet<>(selectedPositions));
        }
    }

    /**
     * Only one listener is kept; null stops the callbacks.
     */
    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }
}
