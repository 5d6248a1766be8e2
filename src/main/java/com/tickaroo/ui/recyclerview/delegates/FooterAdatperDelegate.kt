/*
 * Shows a fixed footer row and, when an intent starter is given, makes a tap start an intent for a
 * URL read from the string resources. The delegate matches any screen item whose row is a
 * TikFooterItem, inflates row_footer, and sets the click handling again on every bind.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.tickaroo.apimodel.android.UrlRef
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikFooterItem
import com.tickaroo.ui.model.screen.TikScreenItem

/**
 * Adapter delegate for the footer a screen's list ends with; a tap opens the footer's link.
 */
class FooterAdatperDelegate(activity: Activity, private val intentStarter: ITikIntentStarter?) :
    AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, FooterAdatperDelegate.FooterViewHolder>(activity) {

    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean = item.row is TikFooterItem

    override fun onCreateViewHolder(parent: ViewGroup): FooterViewHolder = FooterViewHolder(inflater.inflate(R.layout.row_footer, parent, false))

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: FooterViewHolder) {
        // The URL comes from a resource, not from the item, so every footer opens the same
        // address.
        viewHolder.itemView.setOnClickListener {
            intentStarter?.startIntent(UrlRef().apply { url = viewHolder.itemView.context.getString(R.string.tik_footer_url) }, null)
        }
        // setOnClickListener makes the view clickable, so without a starter clickability is
        // switched off again afterwards.
        viewHolder.itemView.isClickable = intentStarter != null
    }

    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
