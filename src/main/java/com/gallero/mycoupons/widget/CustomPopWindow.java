/*
 * Wraps a PopupWindow whose settings are collected by PopupWindowBuilder and applied once in the
 * private constructor, so they cannot change after create(). The builder starts with WRAP_CONTENT
 * in both directions, focusable set and no dismiss listener. The show methods return the same
 * instance, so a show call can follow create() in one chain.
 */
package com.gallero.mycoupons.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow built with PopupWindowBuilder. It is focusable and dismissed by Back or an
 * outside tap unless setFocusable(false); its background is transparent, so the content view
 * draws everything. The dismiss listener runs on every dismissal, including dissmiss().
 */
public class CustomPopWindow {

    private final PopupWindow popupWindow;

    private CustomPopWindow(PopupWindowBuilder builder) {
        popupWindow = new PopupWindow(builder.context);
        popupWindow.setContentView(builder.contentView);
        popupWindow.setWidth(builder.width);
        popupWindow.setHeight(builder.height);
        popupWindow.setFocusable(builder.focusable);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(builder.onDismissListener);
    }

    public CustomPopWindow showAsDropDown(View anchor) {
        // Places the popup below the anchor, lined up with its left edge.
        popupWindow.showAsDropDown(anchor);
        return this;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        // gravity and the x and y offsets are measured in the window that holds parent.
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    /**
     * Closes the popup. Does nothing when it is not showing.
     */
    public void dissmiss() {
        popupWindow.dismiss();
    }

    public static class PopupWindowBuilder {

        private final Context context;
        private View contentView;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean focusable = true;
        private PopupWindow.OnDismissListener onDismissListener;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        /**
         * Each value is either pixels or one of the LayoutParams constants MATCH_PARENT and
         * WRAP_CONTENT.
         */
        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public CustomPopWindow create() {
            // Each call builds a new PopupWindow around the same content view and settings.
            return new CustomPopWindow(this);
        }
    }
}
