/*
 * Shows a row with two headlines side by side: title1 goes on the left and title2 on the right.
 * The adapter picks this delegate by row type, inflates the given layout and then binds the row's
 * two titles into the holder.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.tickaroo.apimodel.IDualHeadlineRow
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate

class DualHeadlineAdapterDelegate(activity: Activity, val layoutResId: Int = R.layout.row_dual_headline) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, DualHeadlineAdapterDelegate.DualHeadlineViewHolder>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup): DualHeadlineViewHolder {
        val v = inflater.inflate(layoutResId, parent, false)
        return DualHeadlineViewHolder(v)
    }

    /**
     * The items list is unused and may be null here. Matching depends only on whether the row is
     * an IDualHeadlineRow.
     */
    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>?, position: Int) = item.row is IDualHeadlineRow

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: DualHeadlineAdapterDelegate.DualHeadlineViewHolder) {
        // The cast holds only for items that isForViewType accepted.
        viewHolder.bindView(item.row as IDualHeadlineRow)
    }

    inner class DualHeadlineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both texts are set on every bind, which overwrites whatever a recycled holder showed
         * before.
         */
        fun bindView(item: IDualHeadlineRow) {
            itemView.row_dual_headline_left.setText(item.title1)
            itemView.row_dual_headline_right.setText(item.title2)
        }
    }
}

// views of row_dual_headline (the synthetic view properties, looked up)
private val View.row_dual_headline_left get() = findViewById<android.widget.TextView>(R.id.row_dual_headline_left)
/**
 * Each access runs findViewById on itemView.
 */
private val View.row_dual_headline_right get() = findViewById<android.widget.TextView>(R.id.row_dual_headline_right)
