/*
 * Same font handling as the bold slab view, but with the regular font file and an
 * AppCompatTextView as base.
 */
package com.tickaroo.ui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Text in the regular slab font (assets fonts/RobotoSlab-Regular.ttf).
 */
public class TikSlabRegularTextView extends AppCompatTextView {

    private static Typeface typeface;

    public TikSlabRegularTextView(Context context) {
        this(context, null);
    }

    public TikSlabRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The first instance reads the asset; every later one reuses the static Typeface without
        // reading it again.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/RobotoSlab-Regular.ttf");
        }
        setTypeface(typeface);
    }
}
