// Stand-in for QMUI 1.x's QMUIStatusBarHelper (not served): the status bar's height from the
// platform's status_bar_height dimension, 25dp when it has none.
package com.qmuiteam.qmui.util;

import android.content.Context;

public class QMUIStatusBarHelper {

    public static int getStatusbarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            return context.getResources().getDimensionPixelSize(id);
        }
        return QMUIDisplayHelper.dp2px(context, 25);
    }
}
