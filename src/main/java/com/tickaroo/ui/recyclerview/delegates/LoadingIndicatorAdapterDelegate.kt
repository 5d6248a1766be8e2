/*
 * Shows a loading indicator row by writing the row's text into the row_loading_indicator layout;
 * the rest of that layout is left as inflated. The delegate claims only items whose row is an
 * ILoadingIndicatorRow, which is what makes the cast in onBindViewHolder hold.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tickaroo.apimodel.ILoadingIndicatorRow
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem

/**
 * Adapter delegate for loading indicator rows: a spinner with the row's text.
 */
class LoadingIndicatorAdapterDelegate(activity: Activity) :
    AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, LoadingIndicatorAdapterDelegate.LoadingIndicatorViewHolder>(activity) {

    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean = item.row is ILoadingIndicatorRow

    override fun onCreateViewHolder(parent: ViewGroup): LoadingIndicatorViewHolder =
        LoadingIndicatorViewHolder(inflater.inflate(R.layout.row_loading_indicator, parent, false))

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: LoadingIndicatorViewHolder) {
        // A null text leaves the TextView empty.
        viewHolder.itemView.findViewById<TextView>(R.id.row_loading_indicator_text).text = (item.row as ILoadingIndicatorRow).text
    }

    class LoadingIndicatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
