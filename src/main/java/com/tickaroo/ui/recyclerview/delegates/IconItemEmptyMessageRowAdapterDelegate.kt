/*
 * Binds an empty-message row in three parts: the title text, the main icon through the image
 * loader, and a container filled with one inflated small-icon line per entry of the row's items.
 * Each bind rebuilds the container from scratch, so a recycled holder never keeps the lines of the
 * row it showed before.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tickaroo.apimodel.IIconItemEmptyMessageRow
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder

/**
 * Adapter delegate for empty messages with icon items: the message's icon and title, then one line per item.
 */
class IconItemEmptyMessageRowAdapterDelegate(activity: Activity, private val imageLoader: ITikImageLoader) :
    AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, IconItemEmptyMessageRowAdapterDelegate.IconItemEmptyMessageViewHolder>(activity) {

    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean = item.row is IIconItemEmptyMessageRow

    override fun onCreateViewHolder(parent: ViewGroup): IconItemEmptyMessageViewHolder =
        IconItemEmptyMessageViewHolder(inflater.inflate(R.layout.row_icon_item_empty_message, parent, false))

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: IconItemEmptyMessageViewHolder) {
        val row = item.row as IIconItemEmptyMessageRow
        val itemView = viewHolder.itemView
        itemView.findViewById<TextView>(R.id.row_empty_title).text = row.title
        // the loader leaves the view as it is for a row without an icon, so the previous row's icon is cleared first
        itemView.findViewById<ImageView>(R.id.row_empty_icon).setImageDrawable(null)
        imageLoader.loadImage(itemView.context, row.icon, itemView.findViewById<ImageView>(R.id.row_empty_icon))
        val container = itemView.findViewById<LinearLayout>(R.id.row_icon_items_container)
        // Without this, lines from the previous binding would stay, and the new ones would be
        // appended below them.
        container.removeAllViews()
        // A null items array leaves the container empty, and so does an empty one.
        row.items?.forEach {
            // The line is inflated against the container without attaching it, so its root layout
            // attributes are read for that parent; addView below attaches it.
            val line = inflater.inflate(R.layout.row_icons_icon_small, container, false)
            line.findViewById<TextView>(R.id.icon_title).text = it.title
            imageLoader.loadImage(itemView.context, it.icon, line.findViewById<ImageView>(R.id.icon))
            container.addView(line)
        }
    }

    class IconItemEmptyMessageViewHolder(itemView: View) : TikCardViewHolder(itemView)
}
