/*
 * Slides a root view horizontally into or out of place, and can fade an overlay view first. Each
 * method builds an AnimatorSet. When an overlay is given, its 300 ms alpha fade finishes before
 * the 300 ms translation starts, so the whole run takes 600 ms. With no overlay, only the
 * translation plays. The caller's listener is attached only to the translation animator, so its
 * end callback fires after the slide and not after the fade.
 */
package com.tickaroo.ticker.write.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class TikSlideInAnimationUtils {

  /**
   * One duration shared by the fade and the slide; it is also the delay before the slide begins
   * when an overlay is faded.
   */
  private static final int TRANSLATION_ANIMATION_TIME_IN_MILLIS = 300;

  public static void startOpenAnimation(View rootView, View overlayView, AnimatorListenerAdapter animatorListenerAdapter) {
    AnimatorSet animatorSet = new AnimatorSet();
    // Animating TRANSLATION_X to 0 brings the root view back to its laid-out position from
    // whatever offset it currently has.
    Animator translationAnimator = ObjectAnimator.ofFloat(rootView, View.TRANSLATION_X, 0.0f);
    translationAnimator.setDuration(TRANSLATION_ANIMATION_TIME_IN_MILLIS).addListener(animatorListenerAdapter);

    Animator alphaAnimator = null;
    if (overlayView != null) {
      alphaAnimator = ObjectAnimator.ofFloat(overlayView, View.ALPHA, 1.0f);
      alphaAnimator.setDuration(TRANSLATION_ANIMATION_TIME_IN_MILLIS);
    }
    if (alphaAnimator != null) {
      animatorSet.playSequentially(alphaAnimator, translationAnimator);
    } else {
      animatorSet.playSequentially(translationAnimator);
    }
    animatorSet.start();
  }

  public static void startCloseAnimation(View rootView, View overlayView, int maxWidth, AnimatorListenerAdapter animatorListenerAdapter) {
    AnimatorSet animatorSet = new AnimatorSet();
    // Ends the view maxWidth pixels to the right of its laid-out position; a positive width moves
    // it rightward, out of place.
    Animator translationAnimator = ObjectAnimator.ofFloat(rootView, View.TRANSLATION_X, maxWidth);
    translationAnimator.setDuration(TRANSLATION_ANIMATION_TIME_IN_MILLIS).addListener(animatorListenerAdapter);

    Animator alphaAnimator = null;
    if (overlayView != null) {
      // Fading to 0 hides the overlay before the root view slides away.
      alphaAnimator = ObjectAnimator.ofFloat(overlayView, View.ALPHA, 0.0f);
      alphaAnimator.setDuration(TRANSLATION_ANIMATION_TIME_IN_MILLIS);
    }
    if (alphaAnimator != null) {
      animatorSet.playSequentially(alphaAnimator, translationAnimator);
    } else {
      animatorSet.playSequentially(translationAnimator);
    }
    animatorSet.start();
  }
}
