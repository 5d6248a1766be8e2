/*
 * Reuses the base timing delegate's matching and binding, but supplies its own holder, which
 * formats the text with the amateur date utilities.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.support.annotation.LayoutRes
import android.view.View
import android.view.ViewGroup

import com.tickaroo.apimodel.IMetaInfoDateRow
import com.tickaroo.apimodel.IMetaInfoTimeRow
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.ui.R
import com.tickaroo.ui.amateure.utils.TikAmateurDateUtils
import com.tickaroo.ui.recyclerview.delegates.MetaTimeAdapterDelegate

class MetaTimeAmateureAdapterDelegate @JvmOverloads constructor(activity: Activity,
                                      screenActionDelegate: ITikScreenActionDelegate?,
                                      @LayoutRes layoutResId: Int = R.layout.row_meta_timing) : MetaTimeAdapterDelegate(activity, screenActionDelegate, layoutResId) {


    /**
     * Returning the subclass holder is what puts the getTimingText override below into use.
     */
    override fun onCreateViewHolder(parent: ViewGroup): TimingAmateureViewHolder {
        val itemView = inflater.inflate(layoutResId, parent, false)
        return TimingAmateureViewHolder(itemView)
    }

    class TimingAmateureViewHolder(v: View) : MetaTimeAdapterDelegate.TimingViewHolder(v) {
        override fun getTimingText(row: IMetaInfoTimeRow): String {
            // The value is parsed as a long, so a non-numeric value throws NumberFormatException.
            // Date rows are tested first and get only a date; every other time row gets a date and
            // time.
            return if (row is IMetaInfoDateRow) TikAmateurDateUtils.getDate(row.value.toLong()) else TikAmateurDateUtils.getDateTime(row.value.toLong())
        }
    }
}
