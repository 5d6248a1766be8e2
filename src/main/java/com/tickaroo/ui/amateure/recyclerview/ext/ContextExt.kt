/*
 * Converts between dp, sp and pixels using the resources' display metrics, and reads the screen
 * width from the default display.
 */
package com.tickaroo.ui.amateure.recyclerview.ext

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Display
import android.view.WindowManager
import kotlin.math.ceil

/**
 * The width comes from the default display of the window service, not from any view, so it is the
 * screen width in pixels.
 */
fun Context.getDisplayWidth(): Int {
    val windowManager: WindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display: Display = windowManager.defaultDisplay
    val size = Point()
    display.getSize(size)
    return size.x
}

/**
 * The float result is cut toward zero, so 1 dp at density 1.5 gives 1, not 2.
 */
fun Int.toPx(context: Context): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), context.resources.displayMetrics).toInt()
}

fun Float.toPx(context: Context): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics)
}

/**
 * Rounds up instead of cutting: 301 px at density 2.0 is 150.5 and returns 151.
 */
fun Int.toDp(activity: Activity): Int {
    val displayMetrics = DisplayMetrics()
    activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
    return ceil(this / displayMetrics.density).toInt()
}

/**
 * Still rounds up to a whole number, even though a Float is returned.
 */
fun Float.toDp(activity: Activity): Float {
    val displayMetrics = DisplayMetrics()
    activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
    return ceil(this / displayMetrics.density)
}

/**
 * Sp scaling also applies the user's font scale held in the display metrics.
 */
fun Int.spToPx(context: Context): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), context.resources.displayMetrics).toInt()
}

fun Float.spToPx(context: Context): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, context.resources.displayMetrics)
}
