/*
 * Gives onAnimationStart, onAnimationCancel and onAnimationRepeat empty bodies, so a subclass
 * writes only onAnimationEnd, which stays abstract.
 */
package com.tickaroo.ui.recyclerview.utils.animation;

import android.animation.Animator;

/**
 * An animator listener that only needs onAnimationEnd.
 */
public abstract class TikAnimationEndListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
