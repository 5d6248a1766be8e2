package com.tickaroo.ui.slideshow.animator;

import android.widget.ImageView;

/**
 * The transition from one slideshow image to the next.
 */
public interface Animator {

    void animate(ImageView in, ImageView out);
}
