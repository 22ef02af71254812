// Stand-in for Android-PickerView 4.x's TimePickerView (not served): a column per field that
// setType enables (year, month, day, hour, minute, second), each limited to the setRangDate range;
// fields not shown keep the values of the current date. 确定 reports the chosen Date.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final Calendar current = Calendar.getInstance();
    private final Column[] cols = new Column[FIELDS.length];
    private final int[] base = new int[FIELDS.length];

    public TimePickerView(Context context, OnTimeSelectListener listener, String title, boolean dialogMode,
                          boolean[] type, Calendar date, Calendar startDate, Calendar endDate) {
        super(context, title, 18, 0xFFD5D5D5, 0xFF2A2A2A, dialogMode);
        this.listener = listener;
        start = Calendar.getInstance();
        end = Calendar.getInstance();
        if (startDate != null) {
            start.setTimeInMillis(startDate.getTimeInMillis());
        } else {
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (endDate != null) {
            end.setTimeInMillis(endDate.getTimeInMillis());
        } else {
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        for (int k = 0; k < FIELDS.length; k++) {
            if (type == null ? k < 3 : (k < type.length && type[k])) {
                final int field = k;
                cols[k] = new Column(new OnPick() {
                    @Override
                    public void onPick(int index) {
                        put(field, base[field] + index);
                        clampBelow(field);
                        refresh(field + 1);
                    }
                });
            }
        }
        setDate(date);
    }

    public void setDate(Calendar date) {
        current.setTimeInMillis(date != null ? date.getTimeInMillis() : System.currentTimeMillis());
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
        refresh(0);
    }

    /** Sets one field; a year or month change keeps the day inside the new month. */
    private void put(int k, int value) {
        int day = current.get(Calendar.DAY_OF_MONTH);
        if (k < 2) {
            current.set(Calendar.DAY_OF_MONTH, 1);
        }
        current.set(FIELDS[k], value);
        if (k < 2) {
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
    }

    private void clampBelow(int k) {
        for (int j = k + 1; j < FIELDS.length; j++) {
            int v = current.get(FIELDS[j]);
            put(j, Math.max(low(j), Math.min(high(j), v)));
        }
    }

    private boolean sameAbove(Calendar c, int k) {
        for (int j = 0; j < k; j++) {
            if (current.get(FIELDS[j]) != c.get(FIELDS[j])) {
                return false;
            }
        }
        return true;
    }

    private int low(int k) {
        int lo = k == 0 ? start.get(Calendar.YEAR) : current.getActualMinimum(FIELDS[k]);
        return sameAbove(start, k) ? Math.max(lo, start.get(FIELDS[k])) : lo;
    }

    private int high(int k) {
        int hi = k == 0 ? end.get(Calendar.YEAR) : current.getActualMaximum(FIELDS[k]);
        return sameAbove(end, k) ? Math.min(hi, end.get(FIELDS[k])) : hi;
    }

    private void refresh(int from) {
        for (int k = from; k < FIELDS.length; k++) {
            if (cols[k] == null) {
                continue;
            }
            base[k] = low(k);
            List<String> items = new ArrayList<>();
            for (int v = base[k]; v <= high(k); v++) {
                int shown = FIELDS[k] == Calendar.MONTH ? v + 1 : v;
                // Each row carries its unit label in its own text; the library draws the label
                // once beside the wheel's centre item instead.
                items.add((k > 0 && shown < 10 ? "0" : "") + shown + LABELS[k]);
            }
            cols[k].setItems(items, current.get(FIELDS[k]) - base[k]);
        }
    }

    @Override
    void onConfirm(View v) {
        if (listener != null) {
            listener.onTimeSelect(current.getTime(), v);
        }
    }
}
