/*
 * Shows a search box row: the row_search_box layout, with its text field's hint set to the row's
 * title. Only rows that are ISearchBoxRow are claimed, so the cast when binding holds.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.tickaroo.apimodel.ISearchBoxRow
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem

/**
 * Adapter delegate for search box rows: a text field with the row's title as hint.
 */
class SearchBoxRowAdapterDelegate(activity: Activity) :
    AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, SearchBoxRowAdapterDelegate.SearchBoxViewHolder>(activity) {

    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean = item.row is ISearchBoxRow

    override fun onCreateViewHolder(parent: ViewGroup): SearchBoxViewHolder =
        SearchBoxViewHolder(inflater.inflate(R.layout.row_search_box, parent, false))

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: SearchBoxViewHolder) {
        // Binding touches only the hint; the text in the field is not set here.
        viewHolder.itemView.findViewById<EditText>(R.id.row_search_box_text).hint = (item.row as ISearchBoxRow).title
    }

    class SearchBoxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
