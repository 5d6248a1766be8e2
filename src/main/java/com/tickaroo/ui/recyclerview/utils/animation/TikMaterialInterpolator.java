package com.tickaroo.ui.recyclerview.utils.animation;

import android.view.animation.Interpolator;

/**
 * Material design's standard curve (fast out, slow in): the cubic bezier (0.4, 0, 0.2, 1).
 */
public class TikMaterialInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        // solve x(t) = input for the bezier's t by bisection, then return y(t)
        float low = 0f, high = 1f, t = input;
        for (int i = 0; i < 20; i++) {
            t = (low + high) / 2;
            if (bezier(t, 0.4f, 0.2f) < input) {
                low = t;
            } else {
                high = t;
            }
        }
        return bezier(t, 0f, 1f);
    }

    private static float bezier(float t, float p1, float p2) {
        float u = 1 - t;
        return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t;
    }
}
