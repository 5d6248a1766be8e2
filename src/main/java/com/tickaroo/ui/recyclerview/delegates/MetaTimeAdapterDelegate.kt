/*
 * Displays a labelled date or time row as a card, with optional tappable action tags under it. The
 * adapter checks the row type and then hands it to TimingViewHolder.bind. bind sets the label text
 * and the formatted value, wires up the row click, and rebuilds the tag views. getTimingText is
 * open, so a subclass can change how the value is formatted.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.tickaroo.apimodel.IMetaInfoDateRow
import com.tickaroo.apimodel.IMetaInfoTimeRow
import com.tickaroo.apimodel.IRubikMenuAction
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.tiklib.date.TikDateUtils
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder
import com.tickaroo.ui.views.TikTagView

open class MetaTimeAdapterDelegate @JvmOverloads constructor(activity: Activity, private val screenActionDelegate: ITikScreenActionDelegate?, protected val layoutResId: Int = R.layout.row_meta_timing) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, MetaTimeAdapterDelegate.TimingViewHolder>(activity) {


    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean {
        // Only items accepted here reach onBindViewHolder, which casts the row to IMetaInfoTimeRow
        // without checking.
        return item.row is IMetaInfoTimeRow
    }

    override fun onCreateViewHolder(parent: ViewGroup): TimingViewHolder {
        val itemView = inflater.inflate(layoutResId, parent, false)
        return TimingViewHolder(itemView)
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: TimingViewHolder) {
        viewHolder.bind(item.row as IMetaInfoTimeRow, screenActionDelegate)
    }

    open class TimingViewHolder(v: View) : TikCardViewHolder(v) {

        fun bind(row: IMetaInfoTimeRow, screenActionDelegate: ITikScreenActionDelegate?) {
            // The holder is recycled, so tags from a previous binding must be removed before new
            // ones are added or they would pile up.
            itemView.findViewById<FlexboxLayout>(R.id.row_meta_action_container).removeAllViews()

            itemView.findViewById<TextView>(R.id.row_meta_key).text = row.key
            itemView.findViewById<TextView>(R.id.row_meta_value).text = getTimingText(row)

            // A tap opens the row's ref only when both the ref and the delegate exist. Otherwise
            // the container is made non-clickable.
            if (row.ref != null && screenActionDelegate != null) {
                itemView.findViewById<View>(R.id.click_container).setOnClickListener { screenActionDelegate.startIntent(row.ref, "") }
            } else {
                itemView.findViewById<View>(R.id.click_container).isClickable = false
            }


            // Tags are built only when there is a delegate to report to and at least one action
            // exists. Each action is cast to IRubikMenuAction, and its tap is reported as a click
            // event with that action.
            if (screenActionDelegate != null && row.actions != null && !row.actions.isEmpty()) {
                for (action in row.actions) {
                    val tagView = TikTagView(itemView.context)
                    tagView.setAction(action as IRubikMenuAction)
                    tagView.setOnClickListener { screenActionDelegate.didInteract(IUIEventWrapper.CLICK_EVENT, action) }
                    itemView.findViewById<FlexboxLayout>(R.id.row_meta_action_container).addView(tagView)
                }
            }
        }

        open fun getTimingText(row: IMetaInfoTimeRow): String {
            var value: String
            // Date rows show only the date. Every other time row shows date and time, formatted
            // separately.
            if (row is IMetaInfoDateRow) {
                value = TikDateUtils.getFullDate(row.value)
            } else {
                value = TikDateUtils.getFullDateTimeSeparated(row.value)
            }
            return value
        }
    }
}
