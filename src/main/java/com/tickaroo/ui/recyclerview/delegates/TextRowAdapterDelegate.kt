/*
 * Shows a text row by writing the row's text into a TextView of an inflated layout, which is
 * row_text unless the constructor is given another. @JvmOverloads also gives Java callers a
 * constructor that takes only the activity. Only ITextRow rows are claimed, which keeps the cast
 * in binding valid.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tickaroo.apimodel.ITextRow
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder

/**
 * Adapter delegate for text rows. The layout resId can be specified as the structure may vary.
 */
class TextRowAdapterDelegate @JvmOverloads constructor(activity: Activity, val layoutResId: Int = R.layout.row_text) :
    AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, TextRowAdapterDelegate.TextRowViewHolder>(activity) {

    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean = item.row is ITextRow

    /**
     * Any layout passed in must contain a TextView with id row_text_text, because binding looks
     * the text view up there.
     */
    override fun onCreateViewHolder(parent: ViewGroup): TextRowViewHolder =
        TextRowViewHolder(inflater.inflate(layoutResId, parent, false))

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: TextRowViewHolder) {
        viewHolder.itemView.findViewById<TextView>(R.id.row_text_text).text = (item.row as ITextRow).text
    }

    class TextRowViewHolder(itemView: View) : TikCardViewHolder(itemView)
}
