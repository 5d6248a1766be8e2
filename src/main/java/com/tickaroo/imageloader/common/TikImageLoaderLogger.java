package com.tickaroo.imageloader.common;

import android.util.Log;

/**
 * Log output of the image loaders.
 */
public class TikImageLoaderLogger {

    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
