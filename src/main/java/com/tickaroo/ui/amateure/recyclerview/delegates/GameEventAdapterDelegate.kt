/*
 * Renders a game-event row as a timeline entry: connector lines above, below and through the icon,
 * an icon with an optional background shape, and player names plus a live minute on either the
 * left or the right side. The delegate claims any TikScreenItem whose row is an IGameEventRow,
 * inflates the configured layout, and hands the row to the inner view holder's bindView. Each
 * bindView call sets the visibility of every line and text view it uses, because recycled holders
 * keep whatever state the previous row left behind. Being an inner class, the holder reads the
 * delegate's imageLoader directly.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.tickaroo.apimodel.GameEventRowIconAppearance
import com.tickaroo.apimodel.GameEventRowLineAppearance
import com.tickaroo.apimodel.IGameEventRow
import com.tickaroo.apimodel.ILiveState
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate
import android.support.v7.widget.RecyclerView

/**
 * layoutResId defaults to R.layout.row_game_event, and any replacement layout must contain every
 * view id that bindView looks up, or the lookups return null and the first property access on them
 * throws.
 */
class GameEventAdapterDelegate(
        activity: Activity,
        val imageLoader: ITikImageLoader,
        val layoutResId: Int = R.layout.row_game_event
) :
        AbstractRowAdapterDelegate< TikScreenItem, TikScreenItem, GameEventAdapterDelegate.GameEventViewHolder >(activity)
{
    override fun onCreateViewHolder(parent: ViewGroup): GameEventViewHolder =
            GameEventViewHolder(inflater.inflate(layoutResId, parent, false))

    /**
     * Matching depends only on the row's runtime type, and the items list and position are
     * ignored.
     */
    override fun isForViewType(item: TikScreenItem, items: MutableList< TikScreenItem >?, position: Int)
        = item.row is IGameEventRow

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: GameEventViewHolder) {
        // Relies on isForViewType having accepted this item, because any other row type here would
        // throw ClassCastException.
        viewHolder.bindView(item.row as IGameEventRow)
    }

    inner class GameEventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindView(item: IGameEventRow) {
            when  {
                // lineAppearance is a collection of raw values checked in order, so SkipBottom
                // wins when both skip values are present and only the bottom line is hidden. A
                // null or empty list falls to else and shows both lines.
                item.lineAppearance?.contains(GameEventRowLineAppearance.SkipBottom.internalValue) == true -> {
                    itemView.findViewById< View >(R.id.row_game_event_line_top).visibility = View.VISIBLE
                    itemView.findViewById< View >(R.id.row_game_event_line_bottom).visibility = View.GONE
                }

                item.lineAppearance?.contains(GameEventRowLineAppearance.SkipTop.internalValue) == true -> {
                    itemView.findViewById< View >(R.id.row_game_event_line_top).visibility = View.GONE
                    itemView.findViewById< View >(R.id.row_game_event_line_bottom).visibility = View.VISIBLE
                }

                else -> {
                    itemView.findViewById< View >(R.id.row_game_event_line_top).visibility = View.VISIBLE
                    itemView.findViewById< View >(R.id.row_game_event_line_bottom).visibility = View.VISIBLE
                }
            }

            when  {
                // Icon appearance is first-match in the order Clear, Hexagon, Circle. Each of the
                // three hides the center line, so it shows only in the default case. Clear and the
                // default both remove the background and differ only in that line.
                item.iconAppearance?.contains(GameEventRowIconAppearance.Clear.internalValue) == true -> {
                    itemView.findViewById< ImageView >(R.id.row_game_event_icon).background = null
                    itemView.findViewById< View >(R.id.row_game_event_line_center).visibility = View.GONE
                }
                item.iconAppearance?.contains(GameEventRowIconAppearance.Hexagon.internalValue) == true -> {
                    itemView.findViewById< ImageView >(R.id.row_game_event_icon).setBackgroundResource(R.drawable.ic_hexagon)
                    itemView.findViewById< View >(R.id.row_game_event_line_center).visibility = View.GONE
                }
                item.iconAppearance?.contains(GameEventRowIconAppearance.Circle.internalValue) == true -> {
                    itemView.findViewById< ImageView >(R.id.row_game_event_icon).setBackgroundResource(R.drawable.circle_with_hexagon_ratio)
                    itemView.findViewById< View >(R.id.row_game_event_line_center).visibility = View.GONE
                }
                else -> {
                    itemView.findViewById< ImageView >(R.id.row_game_event_icon).background = null
                    itemView.findViewById< View >(R.id.row_game_event_line_center).visibility = View.VISIBLE
                }
            }

            // Called for every row, whatever appearance was chosen above, so item.icon is passed
            // on even when it is null.
            imageLoader.loadImage(itemView.context, item.icon, itemView.findViewById< ImageView >(R.id.row_game_event_icon))
            // isOpponent1 picks the side: the left column shows opponent1's events and the right
            // column shows all others. The other side's three text views are set INVISIBLE, so
            // they stay out of sight but still take up their space.
            when {
            /*is First*/
                item.isOpponent1 -> {
                    itemView.findViewById< TextView >(R.id.row_game_event_player1_right).visibility = View.INVISIBLE
                    itemView.findViewById< TextView >(R.id.row_game_event_player2_right).visibility = View.INVISIBLE
                    itemView.findViewById< TextView >(R.id.row_game_event_time_right).visibility = View.INVISIBLE

                    when {
                        // A null or empty first player name hides the view with INVISIBLE, keeping
                        // its space. An empty second name below uses GONE instead and collapses
                        // the view.
                        item.player1?.title.isNullOrEmpty() -> itemView.findViewById< TextView >(R.id.row_game_event_player1_left).visibility = View.INVISIBLE
                        else -> {
                            // isNullOrEmpty returned false just above, so player1 is non-null at
                            // this point.
                            itemView.findViewById< TextView >(R.id.row_game_event_player1_left).text = item.player1!!.title
                            itemView.findViewById< TextView >(R.id.row_game_event_player1_left).visibility = View.VISIBLE
                        }
                    }

                    when {
                        item.player2?.title.isNullOrEmpty() -> itemView.findViewById< TextView >(R.id.row_game_event_player2_left).visibility = View.GONE
                        else -> {
                            itemView.findViewById< TextView >(R.id.row_game_event_player2_left).text = item.player2!!.title
                            itemView.findViewById< TextView >(R.id.row_game_event_player2_left).visibility = View.VISIBLE
                        }
                    }

                    val state = item.state
                    // Only a live state shows a time, and every apostrophe in its text is replaced
                    // with the configured minuteSuffix. For example, with a suffix of " min",
                    // "45'" becomes "45 min". Any other state hides the time view.
                    if (state is ILiveState) {
                        itemView.findViewById< TextView >(R.id.row_game_event_time_left).text =
                                state.text.replace("'", Tickaroo.getUiConfig().minuteSuffix)
                        itemView.findViewById< TextView >(R.id.row_game_event_time_left).visibility = View.VISIBLE
                    }
                    else itemView.findViewById< TextView >(R.id.row_game_event_time_left).visibility = View.INVISIBLE
                }
            /*NOT First*/
                else -> {
                    // Mirrors the opponent1 branch on the right-hand views, so a change to either
                    // branch has to be made in both.
                    itemView.findViewById< TextView >(R.id.row_game_event_player1_left).visibility = View.INVISIBLE
                    itemView.findViewById< TextView >(R.id.row_game_event_player2_left).visibility = View.INVISIBLE
                    itemView.findViewById< TextView >(R.id.row_game_event_time_left).visibility = View.INVISIBLE

                    when {
                        item.player1?.title.isNullOrEmpty() -> itemView.findViewById< TextView >(R.id.row_game_event_player1_right).visibility = View.INVISIBLE
                        else -> {
                            itemView.findViewById< TextView >(R.id.row_game_event_player1_right).text = item.player1!!.title
                            itemView.findViewById< TextView >(R.id.row_game_event_player1_right).visibility = View.VISIBLE
                        }
                    }

                    when {
                        item.player2?.title.isNullOrEmpty() -> itemView.findViewById< TextView >(R.id.row_game_event_player2_right).visibility = View.GONE
                        else -> {
                            itemView.findViewById< TextView >(R.id.row_game_event_player2_right).text = item.player2!!.title
                            itemView.findViewById< TextView >(R.id.row_game_event_player2_right).visibility = View.VISIBLE
                        }
                    }

                    val state = item.state
                    if (state is ILiveState) {
                        itemView.findViewById< TextView >(R.id.row_game_event_time_right).text =
                                state.text.replace("'", Tickaroo.getUiConfig().minuteSuffix)
                        itemView.findViewById< TextView >(R.id.row_game_event_time_right).visibility = View.VISIBLE
                    }
                    else itemView.findViewById< TextView >(R.id.row_game_event_time_right).visibility = View.INVISIBLE
                }
            }
        }
    }
}
