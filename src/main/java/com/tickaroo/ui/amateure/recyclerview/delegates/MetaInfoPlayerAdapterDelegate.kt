/*
 * Shows each meta info row as a key and value pair. The delegate claims any item whose row is an
 * IMetaInfoRow, inflates the given layout and copies the row's key and value into two text views.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.support.annotation.LayoutRes
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.tickaroo.apimodel.IMetaInfoRow
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate

/**
 * Callers may pass another layout, but it must contain the row_meta_key and row_meta_value text
 * views.
 */
class MetaInfoPlayerAdapterDelegate(activity: Activity?, @LayoutRes val layoutRedId: Int = R.layout.row_meta_info_player) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, MetaInfoPlayerAdapterDelegate.MetaInfoPlayerDetailsViewHolder>(activity) {

    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>?, position: Int): Boolean {
        return item.row is IMetaInfoRow
    }

    override fun onCreateViewHolder(parent: ViewGroup): MetaInfoPlayerDetailsViewHolder {
        val view = inflater.inflate(layoutRedId, parent, false)
        return MetaInfoPlayerDetailsViewHolder(view)
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: MetaInfoPlayerDetailsViewHolder) {
        val row = item.row
        // The cast cannot fail for items this delegate accepted in isForViewType.
        viewHolder.bindView(row as IMetaInfoRow)
    }


    /**
     * A null view throws NullPointerException here, before the base class sees it.
     */
    class MetaInfoPlayerDetailsViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

        fun bindView(metaInfo: IMetaInfoRow ) {
            (itemView.findViewById<TextView>(R.id.row_meta_key)).text = metaInfo.key
            (itemView.findViewById<TextView>(R.id.row_meta_value)).text = metaInfo.value
        }
    }
}
