/*
 * Shows a list of strings on a NumberPicker whose values are the item indexes 0 to size-1, without
 * wrap-around and without keyboard editing of the value.
 */
package com.pelvirio.job91.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items, one of them selected (Android's own NumberPicker showing the items).
 */
public class WheelView extends NumberPicker {
    private List<String> items = new ArrayList<String>();

    public WheelView(Context context) {
        super(context);
        setWrapSelectorWheel(false);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWrapSelectorWheel(false);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setItems(List<String> list) {
        items = new ArrayList<String>(list);
        // Displayed values are cleared before the range changes, since NumberPicker rejects a
        // displayed array shorter than the range, e.g. when going from 10 items to 3.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(items.size() - 1, 0));
        setDisplayedValues(items.isEmpty() ? null : items.toArray(new String[items.size()]));
        setValue(0);
        setWrapSelectorWheel(false);
    }

    public void setSeletion(int index) {
        setValue(index);
    }

    public int getSeletedIndex() {
        return getValue();
    }

    public String getSeletedItem() {
        // An empty list leaves a single index 0 with no text, so "" is returned.
        return items.isEmpty() ? "" : items.get(getValue());
    }
}
