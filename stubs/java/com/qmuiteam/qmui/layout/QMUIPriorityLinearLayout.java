// Stand-in for QMUI 1.x's QMUIPriorityLinearLayout (not served): the callers only find it by id
// and use it as a LinearLayout, so it lays its children out as one.
package com.qmuiteam.qmui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class QMUIPriorityLinearLayout extends LinearLayout {

    public QMUIPriorityLinearLayout(Context context) {
        super(context);
    }

    public QMUIPriorityLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUIPriorityLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
