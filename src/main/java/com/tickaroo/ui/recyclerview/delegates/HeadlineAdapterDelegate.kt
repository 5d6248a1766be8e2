/*
 * Renders rows whose model is an IHeadlineRow. It inflates a replaceable layout, sets the title
 * text and routes taps to an optional ITikIntentStarter.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.tickaroo.apimodel.IHeadlineRow
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder

@Suppress("UNUSED")
/**
 * Adapter delegate for rendering headline row cells. The layout resId can be specified as the
 * structure may vary.
 */

class HeadlineAdapterDelegate @JvmOverloads constructor(activity: Activity,
                              val intentStarter: ITikIntentStarter?,
                              val layoutResId: Int = R.layout.row_headline): AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, HeadlineAdapterDelegate.HeadlineViewHolder>(activity) {
    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean {
        return item.row is IHeadlineRow
    }

    override fun onCreateViewHolder(parent: ViewGroup): HeadlineViewHolder {
        return HeadlineViewHolder(inflater.inflate(layoutResId, parent, false), intentStarter)
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: HeadlineViewHolder) {
        // The cast holds only because isForViewType accepted this item as an IHeadlineRow. Binding
        // any other row here would throw ClassCastException.
        viewHolder.bind(item.row as IHeadlineRow)
    }

    /**
     * Holds the intent starter given at creation. Each bind rewrites the text and the listener, so
     * a recycled holder keeps nothing from its previous row.
     */
    class HeadlineViewHolder(itemView: View, val intentStarter: ITikIntentStarter?): TikCardViewHolder(itemView) {

        fun bind(item: IHeadlineRow) {
            with(item) {
                itemView.findViewById<TextView>(R.id.ticker_row_headline_text).text = title
                // With no intent starter, a tap does nothing. Otherwise the row itself is reported
                // as a click event.
                itemView.setOnClickListener { intentStarter?.didInteract(IUIEventWrapper.CLICK_EVENT, item) }

                // Must run after setOnClickListener, because Android makes a view clickable when a
                // listener is set. The row is clickable only if a starter exists and the row has a
                // non-null ref.
                itemView.isClickable = intentStarter != null && ref != null
            }
        }
    }

}
