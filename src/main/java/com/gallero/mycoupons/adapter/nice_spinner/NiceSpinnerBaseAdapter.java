/*
 * Turns each entry of a spinner's popup into a TextView row: getView inflates a row once, styles
 * it, and then sets the formatted text on every call. The colour, background, formatter and
 * alignment are fixed at construction, while selectedIndex can change through setSelectedIndex.
 * Subclasses supply getCount, getItem and getItemInDataset, and getView relies on getItem.
 */
package com.gallero.mycoupons.adapter.nice_spinner;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallero.mycoupons.R;
import com.gallero.mycoupons.widget.nice_spinner.PopUpTextAlignment;
import com.gallero.mycoupons.widget.nice_spinner.SpinnerTextFormatter;

/**
 * Base of the NiceSpinner popup adapters. The popup leaves out the item at selectedIndex, so
 * subclasses map popup positions past it; getItemInDataset reads the full list.
 */
public abstract class NiceSpinnerBaseAdapter extends BaseAdapter {

    private final Context context;
    private final int textColor;
    private final int backgroundSelector;
    private final SpinnerTextFormatter spinnerTextFormatter;
    private final PopUpTextAlignment horizontalAlignment;

    /**
     * Package-visible so subclasses can read it when mapping positions. Nothing here checks its
     * range, so callers keep it inside the data set.
     */
    int selectedIndex;

    NiceSpinnerBaseAdapter(Context context, int textColor, int backgroundSelector,
                           SpinnerTextFormatter spinnerTextFormatter, PopUpTextAlignment horizontalAlignment) {
        this.context = context;
        this.textColor = textColor;
        this.backgroundSelector = backgroundSelector;
        this.spinnerTextFormatter = spinnerTextFormatter;
        this.horizontalAlignment = horizontalAlignment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because every row this adapter creates is the inflated TextView of
        // widget_spinner_list_item.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = (TextView) LayoutInflater.from(context).inflate(R.layout.widget_spinner_list_item, parent, false);
            // Colour, background and gravity are set only on a new row, since they never change; a
            // recycled row keeps them.
            textView.setTextColor(textColor);
            textView.setBackgroundResource(backgroundSelector);
            // Horizontal gravity is combined with vertical centring, so CENTER gives
            // CENTER_HORIZONTAL | CENTER_VERTICAL.
            textView.setGravity(getGravity() | Gravity.CENTER_VERTICAL);
        }
        // The text is reset on every call because a recycled row still shows its old item.
        textView.setText(spinnerTextFormatter.format(getItem(position).toString()));
        return textView;
    }

    /**
     * END and CENTER map to their gravities; START and any other value fall to Gravity.START.
     */
    private int getGravity() {
        switch (horizontalAlignment) {
            case END:
                return Gravity.END;
            case CENTER:
                return Gravity.CENTER_HORIZONTAL;
            default:
                return Gravity.START;
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    @Override
    public long getItemId(int position) {
        // Popup positions double as ids, so an id follows the row's place, not the item.
        return position;
    }

    public abstract Object getItemInDataset(int position);
}
