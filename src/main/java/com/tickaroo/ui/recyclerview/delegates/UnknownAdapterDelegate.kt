/*
 * Provides the catch-all row delegate: it accepts every item and shows a fixed layout, by default
 * R.layout.row_unknown, without binding any item data to it, so rows that no other delegate
 * handles still get a view.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.support.annotation.LayoutRes
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem

/**
 * This is the fall back Adapter Delegate when the View Type is unknown
 */
class UnknownAdapterDelegate @JvmOverloads constructor(activity: Activity, @param:LayoutRes
val layoutRes: Int = R.layout.row_unknown) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, UnknownAdapterDelegate.UnknownViewHolder>(activity) {


    /**
     * Returns true for any item, list and position, so this delegate belongs after every specific
     * one, as the manager's fallback.
     */
    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean {
        return true
    }

    override fun onCreateViewHolder(parent: ViewGroup): UnknownViewHolder {
        val itemView = inflater.inflate(layoutRes, parent, false)
        return UnknownViewHolder(itemView)
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: UnknownViewHolder) {
        viewHolder.bind(item)
    }


    class UnknownViewHolder(v: View ) : RecyclerView.ViewHolder(v) {

        fun bind(tikScreenItem: TikScreenItem) {

        }
    }
}
