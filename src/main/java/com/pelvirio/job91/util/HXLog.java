package com.pelvirio.job91.util;

import android.util.Log;

/**
 * The older version's log helper.
 */
public class HXLog {
    private static final String TAG = "job91";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
