/*
 * Shows time rows as one line of text. isForViewType accepts any row that is an ITimeRow. The
 * holder formats the row's ts, converted to Long, with TikAmateurDateUtils: a row that is also an
 * IDateRow gets the long day-and-date form, and any other row gets only the time.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.tickaroo.apimodel.IDateRow
import com.tickaroo.apimodel.ITimeRow
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.amateure.utils.TikAmateurDateUtils
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate

/**
 * The layout can be swapped through layoutResId, but it must still contain a TextView with id
 * time_row_time, because bind looks that id up.
 */
class TimeAdapterDelegate @JvmOverloads constructor(activity: Activity, val layoutResId :Int = R.layout.row_time) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, TimeAdapterDelegate.TimeViewHolder>(activity) {

    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean = item.row is ITimeRow

    override fun onCreateViewHolder(parent: ViewGroup): TimeViewHolder {
        val view = inflater.inflate(layoutResId, parent, false)
        return TimeViewHolder(view)
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: TimeViewHolder) {
        viewHolder.bind(item.row as ITimeRow)
    }

    class TimeViewHolder(itemView: View) : TikCardViewHolder(itemView) {

        fun bind(item: ITimeRow) {
            // The IDateRow check picks the formatter, so the same ts value is shown as a full day
            // and date for date rows and as a time of day for plain time rows.
            itemView.findViewById<TextView>(R.id.time_row_time).setText(if(item is IDateRow) TikAmateurDateUtils.getLongDayDate(item.ts.toLong()) else TikAmateurDateUtils.getTime(item.ts.toLong()))
        }
    }

}
