/*
 * Text view that draws its text in a slab font loaded from the app's assets.
 */
package com.tickaroo.ui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.tickaroo.common.utils.text.TikScoreTextView;

/**
 * Text in the bold slab font (assets fonts/RobotoSlab-Bold.ttf).
 */
public class TikSlabBoldTextView extends TikScoreTextView {

    private static Typeface typeface;

    public TikSlabBoldTextView(Context context) {
        this(context, null);
    }

    public TikSlabBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Loaded on the first construction and kept in a static field, so every later instance,
        // whatever its context, shares it.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/RobotoSlab-Bold.ttf");
        }
        setTypeface(typeface);
    }
}
