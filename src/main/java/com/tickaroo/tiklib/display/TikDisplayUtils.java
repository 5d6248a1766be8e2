/*
 * Maps the context's current display metrics and configuration onto the Orientation, ScreenDensity
 * and ScreenSize enums. Nothing is cached; each call reads the resources of the context it is
 * passed.
 */
package com.tickaroo.tiklib.display;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.tickaroo.tiklib.display.enums.Orientation;
import com.tickaroo.tiklib.display.enums.ScreenDensity;
import com.tickaroo.tiklib.display.enums.ScreenSize;

/**
 * Display size, orientation, density and size bucket of the current device.
 */
public class TikDisplayUtils {

    /**
     * Width and height are raw pixel counts from DisplayMetrics.
     */
    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static Orientation getOrientationIdentifier(Context context) {
        // Any value other than landscape, including undefined or square, counts as portrait.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? Orientation.LANDSCAPE : Orientation.PORTRAIT;
    }

    public static ScreenDensity getScreenResolutionIdentifier(Context context) {
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        // Each bucket takes every dpi up to and including its constant, so a value between two
        // buckets goes up to the larger one. For example, 200 dpi is above medium (160) and at
        // most high (240), so it gives HDPI.
        if (dpi <= DisplayMetrics.DENSITY_LOW) {
            return ScreenDensity.LDPI;
        } else if (dpi <= DisplayMetrics.DENSITY_MEDIUM) {
            return ScreenDensity.MDPI;
        } else if (dpi <= DisplayMetrics.DENSITY_HIGH) {
            return ScreenDensity.HDPI;
        } else if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
            return ScreenDensity.XHDPI;
        } else if (dpi <= DisplayMetrics.DENSITY_XXHIGH) {
            return ScreenDensity.XXHDPI;
        }
        // Anything above xxhigh, at 480 dpi, falls into XXXHDPI.
        return ScreenDensity.XXXHDPI;
    }

    public static ScreenSize getScreenSizeIdentifier(Context context) {
        // The mask keeps only the size bits of screenLayout.
        switch (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                return ScreenSize.SMALL;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                return ScreenSize.LARGE;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                return ScreenSize.XLARGE;
            // An undefined size falls back to NORMAL.
            default:
                return ScreenSize.NORMAL;
        }
    }
}
