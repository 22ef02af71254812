// Stand-in for Alibaba OpenIM's IMPrefsTools (not served): string preferences in a
// SharedPreferences file.
package com.alibaba.mobileim.utility;

import android.content.Context;

public class IMPrefsTools {

    private static final String PREFS = "yw_prefs";

    /** "" when the key was never set. */
    public static String getStringPrefs(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setStringPrefs(Context context, String key, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
