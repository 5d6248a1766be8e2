/*
 * Parses "w:h" ratio strings and measures how wide a text will be drawn.
 */
package com.tickaroo.ui.amateure.recyclerview.ext

import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface

/**
 * "16:9" gives about 1.78, and any count of parts other than two gives 1.0. A part that is not a
 * number throws NumberFormatException.
 */
fun String.getImageRatio() : Double {
    val ratioSplit = split(":")
    if (ratioSplit.size == 2) {
        return ratioSplit[0].toDouble() / ratioSplit[1].toDouble()
    } else {
        return 1.0
    }
}

/**
 * textSize is taken in sp and scaled by scaledDensity. The width returned comes from measureText,
 * not from the bounds rect.
 */
fun String.getTextWidth(textSize: Float, typeface: Typeface, resources: Resources): Float {
    val textPaint=Paint()
    textPaint.textSize = textSize * resources.displayMetrics.scaledDensity
    textPaint.typeface = typeface
    val textBounds=Rect()
    textPaint.getTextBounds(this,0,this.length,textBounds)
    return textPaint.measureText(this)
}
