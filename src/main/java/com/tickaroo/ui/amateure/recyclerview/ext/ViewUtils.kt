/*
 * Inflates a layout resource with this group as its parent.
 */
package com.tickaroo.ui.amateure.recyclerview.ext

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Passing the group as root applies the layout's own params, and by default the view is returned
 * unattached.
 */
fun ViewGroup.inflateLayout(redId: Int, attachToRoot: Boolean = false): View {
    val inflater = LayoutInflater.from(this.context)
    return inflater.inflate(redId, this, attachToRoot)
}
