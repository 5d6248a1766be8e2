/*
 * Both directions scale by the display density factor and round to the nearest value: at density
 * 1.5, 7 dp gives 11 px and 11 px gives 7 dp.
 */
package com.tickaroo.tiklib.display;

import android.content.Context;

/**
 * Converts between density independent pixels and screen pixels.
 */
public class TikDimensionConverter {

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int pxToDp(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
