// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView (library not served here).
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A dialog with one NumberPicker per level; the second and third levels follow the choice above
 * them. Confirm reports the chosen positions to the builder's listener.
 */
public class OptionsPickerView {

    private final OptionsPickerBuilder builder;
    private List<?> options1;
    private List<?> options2;
    private List<?> options3;
    private final int[] selected = new int[3];

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
    }

    /**
     * Unlike the library, whose setSelectOptions moves wheels that already exist, this stub only
     * stores the positions until the next show(), and a dialog already showing keeps its values.
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
    }

    /**
     * options2 holds one list per first-level option, options3 one list per second-level option;
     * either may be null for fewer levels.
     */
    public void setPicker(List<?> options1, List<?> options2, List<?> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    /**
     * Each call builds a new platform AlertDialog of three NumberPickers, where the library shows
     * its own wheel views; earlier choices are not kept, since the pickers start from the stored
     * positions.
     */
    public void show() {
        final NumberPicker[] pickers = new NumberPicker[3];
        final LinearLayout layout = new LinearLayout(builder.context);
        for (int i = 0; i < 3; i++) {
            pickers[i] = new NumberPicker(builder.context);
            pickers[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            layout.addView(pickers[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        fill(pickers[0], options1, selected[0]);
        fill(pickers, 1, selected[1]);
        fill(pickers, 2, selected[2]);
        pickers[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(pickers, 1, 0);
                fill(pickers, 2, 0);
            }
        });
        pickers[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(pickers, 2, 0);
            }
        });

        TextView title = new TextView(builder.context);
        title.setText(builder.titleText);
        title.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                builder.context.getResources().getDisplayMetrics());
        title.setPadding(padding, padding, padding, padding);
        if (builder.titleColor != 0) {
            title.setTextColor(builder.titleColor);
        }
        if (builder.titleSize != 0) {
            title.setTextSize(builder.titleSize);
        }

        AlertDialog dialog = new AlertDialog.Builder(builder.context)
                .setCustomTitle(title)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        builder.listener.onOptionsSelect(pickers[0].getValue(), pickers[1].getValue(),
                                pickers[2].getValue(), layout);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        style(dialog.getButton(DialogInterface.BUTTON_POSITIVE), builder.submitColor);
        style(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), builder.cancelColor);
    }

    private void style(TextView button, int color) {
        if (color != 0) {
            button.setTextColor(color);
        }
        if (builder.subCalSize != 0) {
            button.setTextSize(builder.subCalSize);
        }
    }

    /**
     * Fills the picker of the given level with the options under the current choices above it.
     */
    private void fill(NumberPicker[] pickers, int level, int value) {
        List<?> options = level == 1 ? options2 : options3;
        for (int i = 0; i < level && options != null; i++) {
            int chosen = pickers[i].getValue();
            options = chosen < options.size() ? (List<?>) options.get(chosen) : null;
        }
        fill(pickers[level], options, value);
    }

    private static void fill(NumberPicker picker, List<?> options, int value) {
        int size = options == null ? 0 : options.size();
        picker.setVisibility(size == 0 ? NumberPicker.GONE : NumberPicker.VISIBLE);
        String[] texts = new String[Math.max(size, 1)];
        texts[0] = "";
        for (int i = 0; i < size; i++) {
            Object option = options.get(i);
            texts[i] = option instanceof IPickerViewData ? ((IPickerViewData) option).getPickerViewText() : String.valueOf(option);
        }
        // The old texts must go before the range shrinks below their count.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(Math.min(value, texts.length - 1));
    }
}
