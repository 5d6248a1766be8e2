/*
 * Clips a TextView to a hexagon sized from its laid-out bounds, so both background and text are
 * cut to that shape. onLayout stores a fresh path from getPath in clipPath, and draw applies it
 * before the TextView paints, so layout must precede the first draw.
 */
package com.tickaroo.ui.amateure.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.TextView

class TikHexagonalTextView : TextView {
    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {}

    lateinit var clipPath: Path

    fun getPath(): Path {
        val p = Path()

        // width / 2 is integer division before the float conversion. A 201 px wide view gets midx
        // 100, so the hexagon sits half a pixel left of center.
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
