/*
 * Sizes a view so that its height follows a width-to-height ratio.
 */
package com.tickaroo.ui.amateure.recyclerview.ext

import android.view.View

/**
 * With the default w of -1 the screen width is used, so width 1080 and ratio 1.5 give height 720.
 * A null ratio leaves the view unchanged.
 */
fun View.setViewRatio(ratio: Double?, w: Int = -1) {
    if (ratio != null) {
        val width: Int
        width = when (w) {
            -1 -> {
                context.getDisplayWidth()
            }
            else -> {
                w
            }
        }

        val imageHeight = width / ratio
        layoutParams.width = width
        layoutParams.height = imageHeight.toInt()
        invalidate()
    }
}
