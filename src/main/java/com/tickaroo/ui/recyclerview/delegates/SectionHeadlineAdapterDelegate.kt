/*
 * Renders a section headline row as a single line of text. isForViewType accepts only
 * ISectionHeadlineRow items, onBindViewHolder casts the row to that type, and the holder writes
 * the title into ticker_row_headline_text.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.support.annotation.LayoutRes
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tickaroo.apimodel.ISectionHeadlineRow
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder

class SectionHeadlineAdapterDelegate @JvmOverloads constructor(
    activity: Activity,
    @LayoutRes val layoutResId: Int = R.layout.row_section_headline
) :
    AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, SectionHeadlineAdapterDelegate.SectionHeadlineViewHolder>(activity) {

    override fun isForViewType(item: TikScreenItem, items: MutableList<out TikScreenItem>, position: Int): Boolean {
        return item.row is ISectionHeadlineRow
    }

    override fun onCreateViewHolder(parent: ViewGroup): SectionHeadlineViewHolder {
        val v = inflater.inflate(layoutResId, parent, false)
        return SectionHeadlineViewHolder(v)
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: SectionHeadlineViewHolder) {
        // The cast holds because only items accepted by isForViewType reach this method.
        viewHolder.bind(item.row as ISectionHeadlineRow)
    }

    class SectionHeadlineViewHolder(itemView: View) : TikCardViewHolder(itemView) {
        fun bind(item: ISectionHeadlineRow) {
            // A null title empties the text, so a recycled holder does not keep the previous
            // headline.
            itemView.findViewById<TextView>(R.id.ticker_row_headline_text).text = item.title
        }
    }
}
