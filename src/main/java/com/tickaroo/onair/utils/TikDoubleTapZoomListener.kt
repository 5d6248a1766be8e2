/*
 * Gesture listener that claims every touch-down and reports each double tap to the zoom callback
 * as the value -1.
 */
package com.tickaroo.onair.utils

import android.view.GestureDetector
import android.view.MotionEvent

class TikDoubleTapZoomListener(private val callback: ITikZoomCallback): GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent?): Boolean {
        // Claiming the down event keeps the gesture stream alive so a double tap can be detected.
        return true
    }

    override fun onDoubleTap(e: MotionEvent?): Boolean {
        callback.onZoom(-1f)
        return true
    }
}
