/*
 * Shows a scoreboard list row by building a TikInlineScoreboardView on every bind and placing it
 * in the row's scoreboard container. isForViewType accepts only IScoreboardListRow items.
 * onBindViewHolder casts the row and passes it, with the optional screen action delegate, to the
 * holder.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.support.annotation.LayoutRes
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.tickaroo.apimodel.IScoreboardListRow
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder
import com.tickaroo.ui.scoreboard.TikInlineScoreboardView

class ScoreboardListRowAdapterDelegate @JvmOverloads constructor(
    activity: Activity,
    private val screenActionDelegate: ITikScreenActionDelegate?,
    @LayoutRes private val layoutResId: Int = R.layout.row_scoreboard_list
) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, ScoreboardListRowAdapterDelegate.ScoreboardListRowViewHolder>(activity) {

    override fun isForViewType(item: TikScreenItem, items: MutableList<out TikScreenItem>, position: Int): Boolean {
        return item.row is IScoreboardListRow
    }

    override fun onCreateViewHolder(parent: ViewGroup): ScoreboardListRowViewHolder {
        val v = inflater.inflate(layoutResId, parent, false)

        return ScoreboardListRowViewHolder(v)
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: ScoreboardListRowViewHolder) {
        // The cast holds because only items accepted by isForViewType are bound here.
        viewHolder.bindView(item.row as IScoreboardListRow, screenActionDelegate)
    }

    class ScoreboardListRowViewHolder(itemView: View) : TikCardViewHolder(itemView) {
        fun bindView(scoreboardListRow: IScoreboardListRow, screenActionDelegate: ITikScreenActionDelegate?) =
            with(itemView) {
                val scoreboard = itemView.findViewById<LinearLayout>(R.id.scoreboard)
                // A recycled holder still holds the previous row's scoreboard view. Without this,
                // views would pile up, or an empty row would show stale scores.
                scoreboard.removeAllViews()

                // A null list or null scores count as 0. For example, a list whose scores are null
                // leaves the container empty.
                val length = scoreboardListRow.list?.scores?.size ?: 0

                if (length > 0) {
                    // A fresh view is created for each bind, so no scoreboard view is shared
                    // between rows.
                    val inlineScoreboardView = TikInlineScoreboardView(itemView.context)
                    inlineScoreboardView.setCallback(screenActionDelegate)
                    inlineScoreboardView.setData(scoreboardListRow.list)
                    // This looks up the same container that was cleared above.
                    itemView.findViewById<LinearLayout>(R.id.scoreboard).addView(inlineScoreboardView)
                }
            }
    }
}
