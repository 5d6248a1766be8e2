/*
 * Builds a clickable vertical list entry with an optional bold title, an optional smaller subline
 * and a thin divider at the bottom, over a selectable background. Layout params, padding, divider
 * height and color live in the companion object. Only the first instance computes them, and every
 * later instance reuses them, including the same lp object handed to both text views.
 */
package com.tickaroo.ui.amateure.views

import android.app.Activity
import android.support.v4.content.ContextCompat
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.tickaroo.drawable.ripple.getSelectableDrawable
import com.tickaroo.ui.R
import com.tickaroo.ui.amateure.recyclerview.ext.toPx
import com.tickaroo.ui.views.TikSlabBoldTextView
import com.tickaroo.ui.views.TikSlabRegularTextView
import org.jetbrains.anko.backgroundColor

class TikNavigationItem(context: Activity, titleText: String?, sublineText: String?) : LinearLayout(context) {

    companion object {

        lateinit var lp: LinearLayout.LayoutParams
        lateinit var dividerLp: LinearLayout.LayoutParams
        var padding: Int = -1
        var height: Int = -1
        var dividerColor: Int = -1
    }

    init {
        // A padding of -1 marks the shared values as not yet set, so the first item's context
        // decides them for all items.
        if (padding == -1) {
            padding = 5.toPx(context)
            // Qualified with Companion because a plain height inside the view refers to the View's
            // own height.
            Companion.height = 1.toPx(context)
            lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                leftMargin = padding * 2
                rightMargin = padding * 2
                gravity = Gravity.CENTER_HORIZONTAL
            }
            dividerLp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Companion.height)
            dividerLp.setMargins(0, padding * 3, 0, 0)
            dividerColor = ContextCompat.getColor(context, R.color.button_grey)
        }
        // Null or empty texts add no view, so an item given neither text holds only the divider.
        if (!titleText.isNullOrEmpty()) {
            val title = TikSlabBoldTextView(context).apply {
                textSize = 18F
                text = titleText
                layoutParams = lp
            }
            addView(title)
        }
        if (!sublineText.isNullOrEmpty()) {
            val subline = TikSlabRegularTextView(context).apply {
                textSize = 13F
                text = sublineText
                layoutParams = lp
            }
            addView(subline)

        }
        val divider = View(context).apply {
            layoutParams = dividerLp
            backgroundColor = dividerColor
        }
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.BOTTOM
        addView(divider)
        setPadding(0, padding * 3, 0, 0)
        background = getSelectableDrawable(ContextCompat.getColor(context, R.color.link_color),
                ContextCompat.getColor(context, R.color.controller), 0f)
    }
}
