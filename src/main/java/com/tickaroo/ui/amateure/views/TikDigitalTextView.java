/*
 * Loads the font from assets once into a static field that every instance shares, and applies it
 * in the constructor, so later views reuse the same Typeface.
 */
package com.tickaroo.ui.amateure.views;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Score digits of the digital score board, in the monospaced font (assets fonts/RobotoMono-Regular.ttf).
 */
public class TikDigitalTextView extends AppCompatTextView {

    private static Typeface typeface;

    public TikDigitalTextView(Context context) {
        // Delegates with null attributes, so both constructors set the font.
        this(context, null);
    }

    public TikDigitalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/RobotoMono-Regular.ttf");
        }
        setTypeface(typeface);
    }
}
