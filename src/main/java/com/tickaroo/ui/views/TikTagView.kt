/*
 * Shows a menu action as a tappable tag. Every constructor inflates tag_view into this layout and
 * gives its container a selectable background built from the grey and white colors. setAction then
 * fills in the title and an optional remote icon. It also shifts the text's left padding depending
 * on whether the icon is shown.
 */
package com.tickaroo.ui.views

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.tickaroo.apimodel.IRubikMenuAction
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.drawable.ripple.getSelectableDrawable
import com.tickaroo.tiklib.string.TikStringUtils
import com.tickaroo.ui.R

class TikTagView : LinearLayout {

    /**
     * 26sp converted to pixels with the display metrics; it is used as the text's left padding
     * only when an icon is shown.
     */
    val padding: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 26.0f, context.getResources().getDisplayMetrics()).toInt()

    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
            : super(context, attrs, defStyle)

    /**
     * defStyleRes is dropped; this constructor delegates to the three-argument one.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) :
            this(context, attrs, defStyle)

    /**
     * The layout is attached to this view here, so the lookups in setAction find its children once
     * construction is done.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.tag_view, this, true)
        findViewById<FrameLayout>(R.id.tag_container).setBackgroundDrawable(getSelectableDrawable(ContextCompat.getColor(context, R.color.grey),
                ContextCompat.getColor(context, R.color.white), 100f))
    }

    fun setAction(action: IRubikMenuAction) {
        findViewById<TextView>(R.id.tag_text).setText(action.getTitle())

        // A null or empty icon string takes the else branch and hides the icon.
        if (TikStringUtils.isNotEmpty(action.getIcon())) {
            Tickaroo.getHttpConfig().getImageLoader().loadImage(context, action.getIcon(), findViewById<ImageView>(R.id.tag_icon) )
            // Only the left padding changes; the top, right and bottom paddings are kept.
            findViewById<TextView>(R.id.tag_text).setPadding(padding, findViewById<TextView>(R.id.tag_text).getPaddingTop(), findViewById<TextView>(R.id.tag_text).getPaddingRight(), findViewById<TextView>(R.id.tag_text).getPaddingBottom())
            findViewById<ImageView>(R.id.tag_icon).setVisibility(View.VISIBLE)
        } else {
            findViewById<ImageView>(R.id.tag_icon).setVisibility(View.GONE)
            // Setting the left padding equal to the right one undoes the 26sp padding from an
            // earlier call with an icon, so the same view can be reused for another action.
            findViewById<TextView>(R.id.tag_text).setPadding(findViewById<TextView>(R.id.tag_text).getPaddingRight(), findViewById<TextView>(R.id.tag_text).getPaddingTop(), findViewById<TextView>(R.id.tag_text).getPaddingRight(), findViewById<TextView>(R.id.tag_text).getPaddingBottom())
        }
    }
}
