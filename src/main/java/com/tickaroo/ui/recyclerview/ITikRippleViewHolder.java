package com.tickaroo.ui.recyclerview;

import android.support.annotation.ColorRes;

/**
 * A view holder whose click ripple takes the screen's colour unless its colour is static.
 */
public interface ITikRippleViewHolder {

    boolean isStaticColor();

    void setRippleColor(@ColorRes int colorResID);
}
