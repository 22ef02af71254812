// Stand-in for Android-PickerView 4.x's IPickerViewData (not served): an item that gives the
// options picker its own text (the app's Trade bean is read through getPickerViewText()); other
// items show their toString().
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
