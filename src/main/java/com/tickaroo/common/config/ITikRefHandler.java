package com.tickaroo.common.config;

import android.app.Activity;
import android.content.Context;

import com.tickaroo.apimodel.IAbstractRef;

/**
 * Opens the screen for a ref that the ticker library can't open itself; the app sets one on
 * TikTickerConfig.
 */
public interface ITikRefHandler {

    /**
     * @return whether the ref was handled
     */
    boolean handleRef(Activity activity, IAbstractRef abstractRef, String title, boolean isFanMode, String trackInfo);

    boolean handleRef(Context context, IAbstractRef abstractRef, String title, boolean isFanMode, String trackInfo);
}
