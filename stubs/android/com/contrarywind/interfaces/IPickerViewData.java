// Stand-in for Android-PickerView's com.contrarywind.interfaces.IPickerViewData (library not served here).
package com.contrarywind.interfaces;

/**
 * An option that gives the picker its own text; other options are shown with toString().
 */
public interface IPickerViewData {

    String getPickerViewText();
}
