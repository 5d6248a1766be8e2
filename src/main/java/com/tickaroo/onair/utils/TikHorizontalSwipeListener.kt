package com.tickaroo.onair.utils

import android.view.GestureDetector
import android.view.MotionEvent

class TikHorizontalSwipeListener(private val callback: ITikSwipeCallback):GestureDetector.SimpleOnGestureListener() {
    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // A fling counts as horizontal when the magnitude of velocityX exceeds that of velocityY. Otherwise the default
        // handling applies, which returns false.
        if (Math.abs(velocityX) > Math.abs(velocityY)) {
            callback.onHorizontalSwipe();
            return true;
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    interface ITikSwipeCallback {

        fun onHorizontalSwipe()
    }
}
