/*
 * Clips an ImageView to a hexagon sized from its laid-out bounds. Each onLayout rebuilds the path
 * through getPath and stores it in clipPath. draw clips the canvas to that path before the image
 * paints, so layout has to run before the first draw.
 */
package com.tickaroo.ui.amateure.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.ImageView

class TikHexagonalImageView : ImageView {
    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {}

    lateinit var clipPath: Path

    /**
     * For a 200x200 view, midx and midy are 100, dx is about 86.36 and dy is 50. That gives a
     * pointy-top hexagon touching the top and bottom edges at x=100, with its vertical sides at
     * x≈13.64 and x≈186.36.
     */
    fun getPath(): Path {
        val p = Path()

        val midx = (width / 2).toFloat()
        val midy = (height / 2).toFloat()
        val dx = midx * 0.8636364f
        val dy = midy * .5f
        p.moveTo(midx + dx, midy + dy)
        p.lineTo(midx, 2 * midy)
        p.lineTo(midx - dx, midy + dy)
        p.lineTo(midx - dx, midy - dy)
        p.lineTo(midx, 0f) // top
        p.lineTo(midx + dx, midy - dy)
        p.lineTo(midx + dx, midy + dy)
        return p
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        clipPath = getPath()
    }

    override fun draw(canvas: Canvas) {
        canvas.clipPath(clipPath)
        super.draw(canvas)
    }
}
