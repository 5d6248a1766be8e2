/*
 * Static helpers for the media picker: reading the theme's action bar height, and creating
 * uniquely named temporary files in a cache directory chosen by storage state.
 */
package com.tickaroo.mediapicker.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Environment;

import com.tickaroo.mediapicker.R;

import java.io.File;
import java.io.IOException;

/**
 * Utils Class.
 */
public class Utils {

    // get the actionbar height of the current device
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public  static int getActionbarHeight(Activity activity) {
        int actionbarHeightAttribute;

        // From API 11 the platform attribute exists; older devices read the module's own attribute
        // of the same name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            actionbarHeightAttribute = android.R.attr.actionBarSize;
        } else {
            actionbarHeightAttribute = R.attr.actionBarSize;
        }

        TypedArray styledAttributes = activity.getTheme().obtainStyledAttributes(
                new int[] { actionbarHeightAttribute });

        // Returns 0 when the theme does not define the attribute. The array is recycled afterwards
        // because TypedArray instances are pooled.
        int actionbarHeight = (int) styledAttributes.getDimension(0, 0);

        styledAttributes.recycle();
        return actionbarHeight;
    }

    public static File createTempFile(Context context) throws IOException {
        if (!hasExternalStorage()) {
            return createTempFile(context, context.getCacheDir());
        } else {
            // With mounted external storage the file goes to a "caches" folder under the app's
            // external files directory; otherwise it goes to the internal cache.
            return createTempFile(context, context.getExternalFilesDir("caches"));
        }
    }

    public static boolean hasExternalStorage() {
        // Check if External Storage (sdcard) is mounted
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    public static File createTempFile(Context context, File cacheDir) throws IOException {
        // The millisecond time is only the prefix. File.createTempFile appends random digits and
        // the default .tmp suffix, so calls within the same millisecond still get distinct names.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        return File.createTempFile(timeStamp, null, cacheDir);
    }
}
