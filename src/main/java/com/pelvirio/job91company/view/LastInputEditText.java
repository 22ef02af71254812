/*
 * Edit field that moves the caret to the end of its text whenever the selection collapses to a
 * single point.
 */
package com.pelvirio.job91company.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 *
 * 把光标设置到最后一个
 */
public class LastInputEditText extends AppCompatEditText {
    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LastInputEditText(Context context) {
        super(context);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        // A range selection is left alone, but a bare caret moves to the end; for example, tapping
        // at index 2 of "hello" puts it at 5.
        if (selStart == selEnd) {
            setSelection(getText().length());
        }
    }

}
