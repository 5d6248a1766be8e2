package com.tickaroo.ui.slideshow.animator;

import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

/**
 * Fade animation between two slideshow images.
 * When you want to implement your own animation, you simply have to implement {@link com.tickaroo.ui.slideshow.animator.Animator}
 * 
 *
 */
public class FadeAnimator implements Animator {

	@Override
	public void animate(final ImageView in, final ImageView out) {
		// Start fully transparent so the 600 ms fade takes the incoming image from invisible to
		// opaque.
		in.setAlpha(0f);
		in.animate().alpha(1f).setDuration(600).setListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationStart(android.animation.Animator animation) {
				// Raised above the outgoing view so the fade draws on top of it.
				in.bringToFront();
				in.setVisibility(View.VISIBLE);
			};
			
			@Override
			public void onAnimationEnd(android.animation.Animator animation) {
				// Hidden only once the fade ends, so the old image stays behind the new one during
				// the transition.
				out.setVisibility(View.GONE);
			}
			
		}).start();
	}

}
