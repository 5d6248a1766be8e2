package com.tickaroo.imageloader.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

/**
 * Resolves icon pack keys ("icon_event_goal.svg", the part after "tik-iconpack://") to the app's drawable of the
 * same name without extension; keys without such a drawable get the icon pack placeholder.
 */
public class TikIconPackLoader {

    private static final String PLACEHOLDER = "tik_iconpack_placeholder";
    private static TikIconPackLoader instance;

    public static TikIconPackLoader getInstance() {
        if (instance == null) {
            instance = new TikIconPackLoader();
        }
        return instance;
    }

    public Drawable getDrawable(String key, Context context) {
        return ContextCompat.getDrawable(context, getDrawableId(key, context));
    }

    public void loadDrawable(String key, ImageView target) {
        target.setImageDrawable(getDrawable(key, target.getContext()));
    }

    private int getDrawableId(String key, Context context) {
        String name = key == null ? "" : key.replace("tik-iconpack://", "");
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        int id = name.isEmpty() ? 0 : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id != 0 ? id : context.getResources().getIdentifier(PLACEHOLDER, "drawable", context.getPackageName());
    }
}
