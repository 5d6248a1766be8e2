package com.tickaroo.onair.utils

/**
 * Receives zoom gestures: a scale factor above 1 zooms in, 0 to 1 zooms out, a negative value
 * toggles full zoom.
 */
interface ITikZoomCallback {

    fun onZoom(change: Float)
}
