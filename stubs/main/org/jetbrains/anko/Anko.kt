// Stand-in for the parts of Anko 0.9/0.10 the app imports (Anko is not served on Maven Central): view DSL and view properties.
package org.jetbrains.anko

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

const val matchParent: Int = ViewGroup.LayoutParams.MATCH_PARENT
const val wrapContent: Int = ViewGroup.LayoutParams.WRAP_CONTENT

/** Anko's layout receivers: each gives its children layout params of its own kind through lparams. */
open class _LinearLayout(context: Context) : LinearLayout(context) {
    fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent): T {
        layoutParams = LinearLayout.LayoutParams(width, height)
        return this
    }
}

open class _TableRow(context: Context) : TableRow(context) {
    fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent): T {
        layoutParams = TableRow.LayoutParams(width, height)
        return this
    }
}

open class _TableLayout(context: Context) : TableLayout(context) {
    @get:JvmName("isStretchAllColumnsDsl") @set:JvmName("setStretchAllColumnsDsl")
    var stretchAllColumns: Boolean
        get() = isStretchAllColumns
        set(value) {
            isStretchAllColumns = value
        }

    fun <T : View> T.lparams(width: Int = matchParent, height: Int = wrapContent): T {
        layoutParams = TableLayout.LayoutParams(width, height)
        return this
    }
}

inline fun Context.tableLayout(init: _TableLayout.() -> Unit): TableLayout = _TableLayout(this).apply(init)

inline fun ViewGroup.tableRow(init: _TableRow.() -> Unit): TableRow = _TableRow(context).apply(init).also { addView(it) }

inline fun ViewGroup.linearLayout(init: _LinearLayout.() -> Unit): LinearLayout = _LinearLayout(context).apply(init).also { addView(it) }

inline fun ViewGroup.imageView(init: ImageView.() -> Unit): ImageView = ImageView(context).apply(init).also { addView(it) }

inline fun ViewGroup.textView(init: TextView.() -> Unit): TextView = TextView(context).apply(init).also { addView(it) }

inline fun ViewGroup.view(init: View.() -> Unit): View = View(context).apply(init).also { addView(it) }

/**
 * In this stub the getter gives the color of a ColorDrawable background, else 0; Anko has no
 * usable getter for this property and throws if it is read.
 */
var View.backgroundColor: Int
    get() = (background as? ColorDrawable)?.color ?: 0
    set(value) = setBackgroundColor(value)

/**
 * The getter gives 0 in this stub, unlike Anko, whose getter throws.
 */
var View.backgroundResource: Int
    get() = 0
    set(value) = setBackgroundResource(value)

var View.backgroundDrawable: Drawable?
    get() = background
    set(value) {
        background = value
    }

var View.leftPadding: Int
    get() = paddingLeft
    set(value) = setPadding(value, paddingTop, paddingRight, paddingBottom)

var View.rightPadding: Int
    get() = paddingRight
    set(value) = setPadding(paddingLeft, paddingTop, value, paddingBottom)

var View.horizontalPadding: Int
    get() = paddingLeft
    set(value) = setPadding(value, paddingTop, value, paddingBottom)

var View.verticalPadding: Int
    get() = paddingTop
    set(value) = setPadding(paddingLeft, value, paddingRight, value)

var LinearLayout.horizontalGravity: Int
    get() = gravity and RELATIVE_HORIZONTAL_GRAVITY_MASK
    set(value) = setHorizontalGravity(value)

var LinearLayout.verticalGravity: Int
    get() = gravity and android.view.Gravity.VERTICAL_GRAVITY_MASK
    set(value) = setVerticalGravity(value)

private const val RELATIVE_HORIZONTAL_GRAVITY_MASK = android.view.Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK

/**
 * The getter gives the current text color in this stub, unlike Anko, whose getter throws.
 */
var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)

var TextView.singleLine: Boolean
    get() = maxLines == 1
    set(value) = setSingleLine(value)

fun View.onClick(l: (View?) -> Unit) = setOnClickListener(l)

fun CompoundButton.onCheckedChange(l: (CompoundButton?, Boolean) -> Unit) = setOnCheckedChangeListener(l)
