package com.gallero.mycoupons.widget.nice_spinner;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import com.gallero.mycoupons.R;
import com.gallero.mycoupons.adapter.nice_spinner.NiceSpinnerAdapter;
import com.gallero.mycoupons.adapter.nice_spinner.NiceSpinnerBaseAdapter;

import java.util.List;

/**
 * A TextView showing the selected item, with an arrow on the right. A tap opens a popup list of
 * the other items; picking one makes it the text and tells the OnItemSelectedListener its
 * position in the attached list.
 */
public class NiceSpinner extends AppCompatTextView {

    private final SpinnerTextFormatter spinnerTextFormatter = new SpinnerTextFormatter() {
        @Override
        public Spannable format(String text) {
            return new SpannableString(text);
        }
    };

    private ListPopupWindow popupWindow;
    private NiceSpinnerBaseAdapter adapter;
    private AdapterView.OnItemSelectedListener onItemSelectedListener;

    public NiceSpinner(Context context) {
        super(context);
        init();
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NiceSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        showArrow();
        popupWindow = new ListPopupWindow(getContext());
        popupWindow.setAnchorView(this);
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup leaves out the selected item, so positions at or after it are one
                // short of their place in the attached list.
                if (position >= adapter.getSelectedIndex()) {
                    position++;
                }
                setSelectedIndex(position);
                popupWindow.dismiss();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(parent, view, position, id);
                }
            }
        });
        // setClickable(false) locks the spinner: the popup opens only while it is clickable.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClickable() && adapter != null && adapter.getCount() > 0) {
                    popupWindow.show();
                }
            }
        });
    }

    /**
     * Shows the list and selects its first item. A null or empty list leaves the text as it is
     * and the popup closed.
     */
    public <T> void attachDataSource(List<T> list) {
        if (list == null || list.isEmpty()) {
            adapter = null;
            popupWindow.setAdapter(null);
            return;
        }
        adapter = new NiceSpinnerAdapter<>(getContext(), list, getCurrentTextColor(),
                R.drawable.widget_spinner_item_selector, spinnerTextFormatter, PopUpTextAlignment.START);
        popupWindow.setAdapter(adapter);
        setSelectedIndex(0);
    }

    /**
     * Selects the item at this position of the attached list. Positions outside the list, or a
     * call before any list is attached, are ignored.
     */
    public void setSelectedIndex(int position) {
        if (adapter == null || position < 0 || position > adapter.getCount()) {
            return;
        }
        adapter.setSelectedIndex(position);
        adapter.notifyDataSetChanged();
        setText(spinnerTextFormatter.format(adapter.getItemInDataset(position).toString()));
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void hideArrow() {
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    public void showArrow() {
        setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(getContext(), R.drawable.widget_spinner_arrow), null);
    }
}
