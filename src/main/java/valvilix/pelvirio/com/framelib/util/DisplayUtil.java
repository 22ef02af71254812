/*
 * Converts dp to pixels using the screen density, and reads the screen width in pixels, both from
 * the context's display metrics.
 */
package valvilix.pelvirio.com.framelib.util;

import android.content.Context;

/**
 * Unit conversion and screen metrics.
 */
public class DisplayUtil {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: at density 1.5, 3dp gives 4.5 +
        // 0.5 = 5 px.
        return (int) (dp * density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
