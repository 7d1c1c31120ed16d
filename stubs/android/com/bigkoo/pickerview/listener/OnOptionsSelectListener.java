// Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.OnOptionsSelectListener (library not served here).
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Told the chosen position of each level when the picker is confirmed.
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
