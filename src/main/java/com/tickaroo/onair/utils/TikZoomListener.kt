/*
 * Forwards each pinch step's scale factor to the zoom callback, skipping a factor of exactly 1.
 */
package com.tickaroo.onair.utils

import android.view.ScaleGestureDetector

class TikZoomListener(private val callback: ITikZoomCallback):ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        if (detector.scaleFactor != 1f) {
            callback.onZoom(detector.scaleFactor)
        }
        // Returning true makes each later factor relative to the previous event.
        return true
    }
}
