// Stand-in for Android-PickerView 4.x's OptionsPickerView (not served): one to three columns of
// options. With setPicker the second column lists the sub-items of the first column's choice and
// the third those of the second's; with setNPicker the columns are independent. 确定 reports the
// chosen indexes (0 for a column that is absent).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final int firstOption;
    private List<T> items1;
    private List<List<T>> linked2;
    private List<List<List<T>>> linked3;
    private Column column1;
    private Column column2;
    private Column column3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, int textSize,
                             int dividerColor, int textColorCenter, int firstOption) {
        super(context, title, textSize, dividerColor, textColorCenter, false);
        this.listener = listener;
        this.firstOption = firstOption;
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        linked2 = options2Items;
        linked3 = options3Items;
        makeColumns(options2Items != null, options3Items != null);
        refill2();
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        items1 = options1Items;
        linked2 = null;
        linked3 = null;
        makeColumns(options2Items != null, options3Items != null);
        if (column2 != null) {
            column2.setItems(texts(options2Items), 0);
        }
        if (column3 != null) {
            column3.setItems(texts(options3Items), 0);
        }
    }

    private void makeColumns(boolean two, boolean three) {
        columns.removeAllViews();
        column1 = new Column(new OnPick() {
            @Override
            public void onPick(int index) {
                refill2();
            }
        });
        column2 = two ? new Column(new OnPick() {
            @Override
            public void onPick(int index) {
                refill3();
            }
        }) : null;
        column3 = three ? new Column(null) : null;
        column1.setItems(texts(items1), firstOption);
    }

    /** Linked mode: the second (and third) column follow the first column's choice. */
    private void refill2() {
        if (linked2 != null && column2 != null) {
            int i1 = column1.selected;
            // A new choice in the first column always resets the second (and, through refill3, the
            // third) to index 0; by default the library keeps the previous index, clamped to the
            // new list's length.
            column2.setItems(texts(i1 < linked2.size() ? linked2.get(i1) : null), 0);
        }
        refill3();
    }

    private void refill3() {
        if (linked3 != null && column3 != null) {
            int i1 = column1.selected;
            int i2 = column2 != null ? column2.selected : 0;
            List<List<T>> sub = i1 < linked3.size() ? linked3.get(i1) : null;
            column3.setItems(texts(sub != null && i2 < sub.size() ? sub.get(i2) : null), 0);
        }
    }

    private static List<String> texts(List<?> items) {
        if (items == null) {
            return Collections.emptyList();
        }
        List<String> out = new ArrayList<>(items.size());
        for (Object o : items) {
            out.add(o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o));
        }
        return out;
    }

    @Override
    void onConfirm(View v) {
        // Nothing to choose from: no index would be valid, so the listener is not called.
        if (listener == null || items1 == null || items1.isEmpty()) {
            return;
        }
        listener.onOptionsSelect(column1.selected,
                column2 != null ? column2.selected : 0,
                column3 != null ? column3.selected : 0, v);
    }
}
