package com.tickaroo.ui.utils.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.tickaroo.tiklib.display.TikDimensionConverter;
import com.tickaroo.tiklib.display.TikDisplayUtils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * View helpers: width limit of card lists, generated view ids, height animation.
 */
public class TikViewUtils {

    private static final AtomicInteger nextGeneratedId = new AtomicInteger(1);

    /**
     * Pads the view on both sides so that its content is at most maxWidthDp wide on wide screens.
     */
    public static void setCardViewMaxWidth(Activity activity, View view, int maxWidthDp) {
        int padding = (TikDisplayUtils.getDisplayWidth(activity) - TikDimensionConverter.dpToPx(activity, maxWidthDp)) / 2;
        if (padding > 0) {
            view.setPadding(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
        }
    }

    /**
     * @return an id no other generated id and no aapt id (0x7f......) has
     */
    public static int generateViewId() {
        while (true) {
            int result = nextGeneratedId.get();
            int next = result + 1;
            if (next > 0x00FFFFFF) {
                next = 1;
            }
            if (nextGeneratedId.compareAndSet(result, next)) {
                return result;
            }
        }
    }

    public static void animateHeightOfView(final View view, int fromHeight, int toHeight, long duration, Animator.AnimatorListener listener) {
        ValueAnimator animator = ValueAnimator.ofInt(fromHeight, toHeight);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = (Integer) animation.getAnimatedValue();
                view.setLayoutParams(params);
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    /**
     * Turns the view from fromDegrees to toDegrees; it stays at toDegrees.
     */
    public static void rotateView(View view, float fromDegrees, float toDegrees, int duration) {
        view.setRotation(fromDegrees);
        view.animate().rotation(toDegrees).setDuration(duration).start();
    }
}
