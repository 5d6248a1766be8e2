/*
 * Shows screen items whose row is an ILinkRow as a list row with its title, and makes the row
 * clickable only when an intent starter accepts the class of the row's ref. isForViewType picks
 * the items, onCreateViewHolder inflates the given layout, and onBindViewHolder hands the row to
 * LinkRowViewHolder.bindView. What a click does depends on the layout: a ripple view starts the
 * intent directly, and otherwise click_container reports a click event. The views are looked up
 * with findViewById through extension properties at the end of the file.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.tickaroo.apimodel.ILinkRow
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.drawable.ripple.getSelectableDrawable
import com.tickaroo.tiklib.display.TikDimensionConverter
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem


class LinkRowAdapterDelegate @JvmOverloads constructor(activity: Activity, val intentStarter: ITikIntentStarter?, val layoutResId: Int = R.layout.row_link) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, LinkRowAdapterDelegate.LinkRowViewHolder>(activity) {

    protected override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean {
        // The unchecked cast in onBindViewHolder relies on this check having picked the item.
        return item.row is ILinkRow
    }

    override fun onCreateViewHolder(parent: ViewGroup) = LinkRowViewHolder(inflater.inflate(layoutResId, parent, false))

    protected override fun onBindViewHolder(item: TikScreenItem, viewHolder: LinkRowViewHolder) {
        viewHolder.bindView(item.row as ILinkRow, intentStarter)
    }

    class LinkRowViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        fun bindView(linkRow: ILinkRow, intentStarter: ITikIntentStarter?) {
            itemView.row_link_text.text = linkRow.title

            // A null intentStarter makes the safe call yield null, and null == true is false, so
            // the row falls to the non-clickable branch.
            if (linkRow.ref != null && intentStarter?.isValidReftype(linkRow.ref.javaClass) == true) {
                if (itemView.ripple != null) {
                    // The listener captures this row's ref and title, so it must be replaced on
                    // every bind of a recycled holder.
                    itemView.ripple.setOnClickListener { intentStarter?.startIntent(linkRow.ref, linkRow.title) }
                } else {
                    // Layouts without a ripple wrapper get a selectable background on the click container
                    itemView.click_container.background = getSelectableDrawable(ContextCompat.getColor(itemView.context, R.color.main_color), cornerRadius = TikDimensionConverter.dpToPx(itemView.context, 6))
                    itemView.click_container.setOnClickListener { intentStarter?.didInteract(IUIEventWrapper.CLICK_EVENT, linkRow) }
                }
            } else {
                // Holders are recycled, so a holder last bound to a clickable row would keep its
                // old listener unless it is cleared here; safe calls allow layouts that lack
                // either view.
                itemView.ripple?.setOnClickListener(null)
                itemView.click_container?.setOnClickListener(null)
                // Passing null to setOnClickListener leaves the view clickable, so this is set
                // explicitly.
                itemView.click_container?.isClickable = false
            }

        }
    }
}

// views of row_link (the synthetic view properties, looked up)
private val View.row_link_text get() = findViewById<android.widget.TextView>(R.id.row_link_text)
/**
 * Each access runs findViewById and returns null when the layout has no such view, which the
 * ripple null check relies on.
 */
private val View.ripple get() = findViewById<com.balysv.materialripple.MaterialRippleLayout>(R.id.ripple)
private val View.click_container get() = findViewById<View>(R.id.click_container)
