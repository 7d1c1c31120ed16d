/*
 * Shows a list in the spinner popup with the currently selected entry left out. Shown positions
 * skip the entry at the inherited selectedIndex, while getItemInDataset reads raw list positions.
 */
package com.gallero.mycoupons.adapter.nice_spinner;

import android.content.Context;

import com.gallero.mycoupons.widget.nice_spinner.PopUpTextAlignment;
import com.gallero.mycoupons.widget.nice_spinner.SpinnerTextFormatter;

import java.util.List;

public class NiceSpinnerAdapter<T> extends NiceSpinnerBaseAdapter {

    private final List<T> items;

    public NiceSpinnerAdapter(Context context, List<T> items, int textColor, int backgroundSelector,
                              SpinnerTextFormatter spinnerTextFormatter, PopUpTextAlignment horizontalAlignment) {
        super(context, textColor, backgroundSelector, spinnerTextFormatter,horizontalAlignment);
        this.items = items;
    }

    public int getCount() {
        return items.size() - 1;
    }

    @Override
    public T getItem(int i) {
        // Positions at or past the selected one shift up by one. With items A, B, C and
        // selectedIndex 1, i=0 gives A and i=1 gives C.
        return i >= selectedIndex ? items.get(i + 1) : items.get(i);
    }

    @Override
    public T getItemInDataset(int position) {
        return items.get(position);
    }

}
