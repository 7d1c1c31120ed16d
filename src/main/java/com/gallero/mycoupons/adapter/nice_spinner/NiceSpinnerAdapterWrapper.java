/*
 * Applies the same shown-to-stored mapping as NiceSpinnerAdapter, but over any ListAdapter. Calls
 * pass through to the wrapped adapter after the selected position is skipped, so the popup lists
 * one fewer entry than the adapter holds.
 */
package com.gallero.mycoupons.adapter.nice_spinner;

import android.content.Context;
import android.widget.ListAdapter;

import com.gallero.mycoupons.widget.nice_spinner.PopUpTextAlignment;
import com.gallero.mycoupons.widget.nice_spinner.SpinnerTextFormatter;

public class NiceSpinnerAdapterWrapper extends NiceSpinnerBaseAdapter {

    private final ListAdapter baseAdapter;

    public NiceSpinnerAdapterWrapper(Context context,
                                     ListAdapter toWrap,
                                     int textColor,
                                     int backgroundSelector,
                                     SpinnerTextFormatter spinnerTextFormatter,
                                     PopUpTextAlignment horizontalAlignment) {
        super(context, textColor, backgroundSelector, spinnerTextFormatter,horizontalAlignment);
        baseAdapter = toWrap;
    }

    public int getCount() {
        // One less than the wrapped count because the entry at selectedIndex is not shown.
        return baseAdapter.getCount() - 1;
    }

    @Override
    public Object getItem(int i) {
        // Shifts positions at or after selectedIndex up by one before asking the wrapped adapter.
        // With selectedIndex 0, shown position 0 reads stored item 1.
        return baseAdapter.getItem(i >= selectedIndex ? i + 1 : i);
    }

    @Override
    public Object getItemInDataset(int position) {
        // Stored positions pass straight through, for lookups that must include the selected
        // entry.
        return baseAdapter.getItem(position);
    }

}
