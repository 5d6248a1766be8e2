/*
 * Draws separator rows whose colour and height come from the row's appearance list. isForViewType
 * accepts only ISeparatorRow items. Unlike the other delegates, its holder extends plain
 * RecyclerView.ViewHolder and styles its root view directly on each bind.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.support.annotation.LayoutRes
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.tickaroo.apimodel.ISeparatorRow
import com.tickaroo.apimodel.SeparatorRowAppearance
import com.tickaroo.tiklib.display.TikDimensionConverter
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem

class SeparatorAdapterDelegate @JvmOverloads constructor(activity: Activity, @LayoutRes val layoutRes: Int = R.layout.row_separator) :
    AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, SeparatorAdapterDelegate.SeparatorViewHolder>(activity) {

    override fun isForViewType(item: TikScreenItem, items: MutableList<out TikScreenItem>, position: Int): Boolean {
        return item.row is ISeparatorRow
    }

    override fun onCreateViewHolder(parent: ViewGroup): SeparatorViewHolder {
        val v = inflater.inflate(layoutRes, parent, false)
        return SeparatorViewHolder(v)
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: SeparatorViewHolder) {
        viewHolder.onBind(item.row as ISeparatorRow)
    }

    class SeparatorViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        fun onBind(item: ISeparatorRow) = with(itemView) {
            // The first matching branch wins, so an appearance list with both ContentColor and
            // Dark gets the controller colour. A null appearance makes each check compare null
            // with true, which fails, so the row ends up transparent with the default height.
            when {
                item.appearance?.contains(SeparatorRowAppearance.ContentColor.internalValue) == true -> {
                    setBackgroundColor(ContextCompat.getColor(context, R.color.controller))
                }
                item.appearance?.contains(SeparatorRowAppearance.Dark.internalValue) == true -> {
                    setBackgroundColor(ContextCompat.getColor(context, R.color.grey))
                }
                else -> {
                    setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
                }
            }

            // Narrow is checked on its own, so it combines with any colour. Both branches set a
            // height, so a recycled view never keeps the previous row's height.
            if (item.appearance?.contains(SeparatorRowAppearance.Narrow.internalValue) == true) {
                val separatorHeightInDp = 1
                // The 1 dp is converted to pixels for the screen, so the line stays thin on any
                // density.
                layoutParams.height = TikDimensionConverter.dpToPx(context, separatorHeightInDp)
            } else {
                // toInt drops any fraction of the pixel size given by the dimension resource.
                layoutParams.height = context.resources.getDimension(R.dimen.row_separator_divider_height).toInt()
            }
        }
    }


}
