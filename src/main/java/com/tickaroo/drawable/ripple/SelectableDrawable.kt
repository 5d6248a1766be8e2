/*
 * Builds state-list backgrounds from plain colors, with each state drawn by its own one-color
 * gradient shape of the given corner radius. Without a pressed color, one is derived by darkening
 * the normal color. The Int overload only converts the radius.
 */
package com.tickaroo.drawable.ripple

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable

/**
 * A background in [normalColor] that shows [pressedColor] while pressed or selected, with rounded corners.
 */
fun getSelectableDrawable(normalColor: Int, pressedColor: Int = darker(normalColor), cornerRadius: Float = 0f): Drawable {
    // States are matched in the order added, so the empty state set must come last or it would
    // match every state.
    return StateListDrawable().apply {
        addState(intArrayOf(android.R.attr.state_pressed), shape(pressedColor, cornerRadius))
        addState(intArrayOf(android.R.attr.state_selected), shape(pressedColor, cornerRadius))
        addState(intArrayOf(), shape(normalColor, cornerRadius))
    }
}

fun getSelectableDrawable(normalColor: Int, pressedColor: Int = darker(normalColor), cornerRadius: Int): Drawable =
    getSelectableDrawable(normalColor, pressedColor, cornerRadius.toFloat())

private fun shape(color: Int, cornerRadius: Float) = GradientDrawable().apply {
    setColor(color)
    this.cornerRadius = cornerRadius
}

/**
 * Scales red, green and blue by 4/5 with integer division and keeps alpha: 200,100,51 becomes
 * 160,80,40.
 */
private fun darker(color: Int): Int =
    Color.argb(Color.alpha(color), Color.red(color) * 4 / 5, Color.green(color) * 4 / 5, Color.blue(color) * 4 / 5)
