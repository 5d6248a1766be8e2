/*
 * Shows a recycler-list card that lists the items of a team-game highlight row, one table row per
 * item, built entirely in code. The delegate claims screen items whose row is an
 * ITeamGameHighlightRow, inflates the configured layout, and hands the row to
 * TeamGameHighlightViewHolder.bind. bind clears the card's TableLayout and, for each item, builds
 * a row from three parts: a frame holding either state text or a formatted timestamp, the player
 * name on the item's side, and a score block "score1 : score2" with an optional bottom border. Two
 * flags fixed at construction pick the variant: isOldLayout chooses a five-column row with a
 * spacer or a three-column row, and isAmateure chooses the state text view class and whether empty
 * player names get a lighter color. Items with a ref forward clicks to the intent starter.
 */
package com.tickaroo.ui.recyclerview.delegates

import org.jetbrains.anko.verticalGravity
import android.app.Activity
import android.support.v4.content.ContextCompat
import android.support.v7.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import com.tickaroo.apimodel.HighlightItemAppearance
import com.tickaroo.apimodel.ILiveState
import com.tickaroo.apimodel.ITeamGameHighlightRow
import com.tickaroo.apimodel.ITimeState
import com.tickaroo.apimodel.android.GoalHighlightItem
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.common.utils.text.TikScoreTextView
import com.tickaroo.tiklib.date.TikDateUtils
import com.tickaroo.tiklib.display.TikDimensionConverter
import com.tickaroo.tiklib.string.TikStringUtils
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder
import com.tickaroo.ui.utils.views.TikViewUtils
import com.tickaroo.ui.views.TikSlabBoldTextView

import java.util.Date

class TeamGameHighlightRowAdapterDelegate @JvmOverloads constructor(
    activity: Activity?,
    inIntentStarter: ITikIntentStarter? = null,
    val layoutResId: Int = R.layout.row_team_highlight,
    val isAmateure: Boolean = false,
    val isOldLayout: Boolean = false
) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, TeamGameHighlightRowAdapterDelegate.TeamGameHighlightViewHolder>(activity) {

    /**
     * Optional click receiver passed to each holder; when null, rows still get click listeners for
     * items with a ref, but those clicks do nothing.
     */
    val intentStarter: ITikIntentStarter? = inIntentStarter

    /**
     * Inflates layoutResId without attaching it to the parent, since RecyclerView attaches item
     * views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): TeamGameHighlightViewHolder {
        val v = inflater.inflate(layoutResId, parent, false)
        return TeamGameHighlightViewHolder(v, intentStarter, isAmateure, isOldLayout)
    }

    override fun onBindViewHolder(
        item: TikScreenItem,
        viewHolder: TeamGameHighlightViewHolder
    ) {
        // The cast matches the check in isForViewType, so this delegate only receives rows of that
        // type.
        viewHolder.bind(item.row as ITeamGameHighlightRow)
    }

    /**
     * Selection depends only on the row's type; the list and position are not consulted.
     */
    override fun isForViewType(
        item: TikScreenItem,
        items: List<TikScreenItem>?,
        position: Int
    ): Boolean {
        return item.row is ITeamGameHighlightRow
    }

    /**
     * Holder whose bind rebuilds all child views of the highlight table on every call rather than
     * reusing views from an earlier bind.
     */
    class TeamGameHighlightViewHolder(
        itemView: View,
        val intentStarter: ITikIntentStarter?,
        val isAmateure: Boolean,
        val isOldLayout: Boolean
    ) :
        TikCardViewHolder(itemView) {

        /**
         * Base spacing unit of 2 dp converted to pixels; horizontal paddings use padding * 4, i.e.
         * 8 dp.
         */
        private val padding =
            TikDimensionConverter.dpToPx(itemView.context, 2)

        /**
         * Extra top space for the first card in the list, used by applyFirstItemPadding.
         */
        private val firstItemPaddingTop =
            TikDimensionConverter.dpToPx(itemView.context, 13)

        /**
         * Height of the bottom border line under the score block.
         */
        private val oneDP =
            TikDimensionConverter.dpToPx(itemView.context, 1)

        /**
         * Runs on each bind. When adapterPosition is below 1 the container
         * gets 13 dp of top padding, otherwise none.
         */
        private fun applyFirstItemPadding() {
            // adapterPosition is -1 for a holder not yet placed in the adapter, which is also
            // below 1 and so also gets the top padding.
            if (adapterPosition < 1) backgroundContainer!!.setPadding(
                0,
                firstItemPaddingTop,
                0,
                0
            ) else backgroundContainer!!.setPadding(0, 0, 0, 0)
        }

        /**
         * Builds the table for one row; the per-item steps below create fresh views, so the cost
         * grows with the number of items.
         */
        fun bind(row: ITeamGameHighlightRow) {
            // The padding must be reset on every bind because a recycled holder may previously
            // have shown position 0.
            applyFirstItemPadding()
            val highlightContainer = itemView.findViewById<TableLayout>(R.id.highlight_container)
            // Without this, rows from the holder's previous bind would stay in the table and the
            // new rows would be appended after them.
            highlightContainer.removeAllViews()
            // Both Date objects are reused across all items of this bind and only mutated in the
            // ITimeState branch, which sets both times before each use.
            val currentDate = Date()
            val eventDate = Date()

            for (item in row.items) {
                // Every item must be a GoalHighlightItem; any other type throws ClassCastException
                // and aborts the bind.
                val _item = item as GoalHighlightItem

                val tr = TableRow(highlightContainer.context)
                tr.layoutParams = TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT
                )
                // verticalGravity is the Anko extension property that sets the row's gravity for
                // the vertical axis.
                tr.verticalGravity = Gravity.TOP

                // Only items with a ref are clickable; the listener passes the original item
                // object to didInteract as a CLICK_EVENT.
                if (_item.ref != null) {
                    tr.setOnClickListener { v ->
                        if (intentStarter != null) {
                            intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, item)
                        }
                    }
                }

                val dateContainer = FrameLayout(highlightContainer.context)
                // A generated id gives the frame a unique id among the views built here.
                dateContainer.id = TikViewUtils.generateViewId()

                // Old layout adds 2 dp top padding only; the new layout pads 8 dp on both sides
                // instead.
                if (isOldLayout) {
                    dateContainer.setPadding(0, padding, 0, 0)
                } else {
                    dateContainer.setPadding(padding * 4, 0, padding * 4, 0)
                }

                // Amateur mode uses the slab bold view, otherwise the score-styled view; both are
                // set to 11 sp below.
                val eventStateText =
                    if (isAmateure) TikSlabBoldTextView(highlightContainer.context) else TikScoreTextView(
                        highlightContainer.context
                    )
                eventStateText.textSize = 11f

                if (isOldLayout) {
                    eventStateText.gravity = Gravity.CENTER
                } else {
                    // In the new layout the date column sits right of the score for opponent 1 and
                    // left of it otherwise, so start or end alignment keeps the text next to the
                    // score.
                    eventStateText.gravity =
                        if (_item.isOpponent1) Gravity.START or Gravity.CENTER_VERTICAL else Gravity.END or Gravity.CENTER_VERTICAL
                }

                // In the old layout the block after the state switch replaces this top padding
                // with 2 dp of left padding.
                if (!isOldLayout || !isAmateure) {
                    eventStateText.setPadding(0, padding, 0, 0)
                }

                eventStateText.setSingleLine()

                val eventStateDate = TextView(highlightContainer.context)
                eventStateDate.textSize = 11f

                if (isOldLayout) {
                    eventStateDate.gravity = Gravity.CENTER
                } else {
                    eventStateDate.gravity =
                        if (_item.isOpponent1) Gravity.START or Gravity.CENTER_VERTICAL else Gravity.END or Gravity.CENTER_VERTICAL
                }
                // Like the state text, this top padding is replaced with left-only padding in the
                // old layout.
                eventStateDate.setPadding(0, padding, 0, 0)
                eventStateDate.setSingleLine()

                // Exactly one of the two stacked views is left visible per state, and neither for
                // unknown states; INVISIBLE rather than GONE keeps the column's height.
                when (_item.state) {
                    is ILiveState -> {
                        eventStateDate.visibility = View.INVISIBLE
                        // When a minute suffix is configured, every apostrophe is replaced by it,
                        // e.g. "45'" with suffix "min" becomes "45min".
                        var stateText = (_item.state as ILiveState).text

                        if (TikStringUtils.isNotEmpty(Tickaroo.getUiConfig().minuteSuffix)) {
                            val replace = Tickaroo.getUiConfig().minuteSuffix
                            stateText = stateText.replace(
                                "'",
                                replace,
                                ignoreCase = false
                            )
                        }

                        // An empty result hides the state view instead of showing a blank line.
                        if (TikStringUtils.isEmpty(stateText)) {
                            eventStateText.visibility = View.INVISIBLE
                        } else {
                            eventStateText.visibility = View.VISIBLE
                            eventStateText.setText(stateText)
                        }
                    }
                    is ITimeState -> {
                        eventStateDate.visibility = View.VISIBLE
                        eventStateText.visibility = View.INVISIBLE

                        // The current time is read for each timed item so the formatter can relate
                        // the event time to now.
                        currentDate.time = System.currentTimeMillis()

                        // ts is in seconds and Date wants milliseconds, e.g. ts 90 becomes 90000
                        // ms.
                        eventDate.time = (_item.state as ITimeState).ts * 1000L

                        // Items flagged as today show only the time; others use the short date
                        // style.
                        if ((_item.state as ITimeState).today) {
                            eventStateDate.text = TikDateUtils.getTimeForStyle(
                                highlightContainer.context,
                                currentDate, eventDate, TikDateUtils.DateStyle.DATE_STYLE_TIME_ONLY
                            )
                        } else {
                            eventStateDate.text = TikDateUtils.getTimeForStyle(
                                highlightContainer.context,
                                currentDate, eventDate, TikDateUtils.DateStyle.DATE_STYLE_SHORT
                            )
                        }
                    }
                    else -> {
                        // Unknown or null states show neither view, leaving an empty but sized
                        // date column.
                        eventStateDate.visibility = View.INVISIBLE
                        eventStateText.visibility = View.INVISIBLE
                    }
                }

                // Old layout overrides the earlier paddings of both views with 2 dp on the left
                // only.
                if (isOldLayout) {
                    eventStateDate.setPadding(padding, 0, 0, 0)
                    eventStateText.setPadding(padding, 0, 0, 0)
                }

                // The FrameLayout overlays both views in the same cell; the visibility set above
                // decides which one shows.
                dateContainer.addView(eventStateDate)
                dateContainer.addView(eventStateText)

                // Both player views are always created, but only the one on the item's side gets
                // text here.
                val player1 = TextView(
                    ContextThemeWrapper(
                        highlightContainer.context,
                        R.style.highlight_normal
                    )
                )
                // 8 dp side padding; player1 aligns to the end so it sits next to the score,
                // player2 to the start.
                player1.setPadding(padding * 4, 0, padding * 4, 0)
                player1.gravity = Gravity.END

                val player2 = TextView(
                    ContextThemeWrapper(
                        highlightContainer.context,
                        R.style.highlight_normal
                    )
                )
                player2.setPadding(padding * 4, 0, padding * 4, 0)
                player2.gravity = Gravity.START

                // Old layout only falls back to a placeholder character when the title is null; a
                // blank title is shown as is.
                if (isOldLayout) {
                    if (_item.isOpponent1) {
                        player1.text = _item.player?.title ?: "\u2013"
                    } else {
                        player2.text = _item.player?.title ?: "\u2013"
                    }
                } else {
                    // New layout treats null and blank titles alike, showing a placeholder string
                    // that is colored lighter except in amateur mode.
                    if (_item.isOpponent1) {
                        if (_item.player?.title.isNullOrBlank()) {
                            player1.text = " \u0336 \u0336 \u0336 \u0336 \u0336 \u0336 \u0336 \u0336 \u0336 \u0336"
                            if (!isAmateure) {
                                player1.setTextColor(
                                    ContextCompat.getColor(
                                        highlightContainer.context,
                                        R.color.textColor_light
                                    )
                                )
                            }
                        } else {
                            player1.text = _item.player?.title
                        }
                    } else {
                        if (_item.player?.title.isNullOrBlank()) {
                            player2.text = " \u0336 \u0336 \u0336 \u0336 \u0336 \u0336 \u0336 \u0336 \u0336 \u0336"
                            if (!isAmateure) {
                                player2.setTextColor(
                                    ContextCompat.getColor(
                                        highlightContainer.context,
                                        R.color.textColor_light
                                    )
                                )
                            }
                        } else {
                            player2.text = _item.player?.title
                        }
                    }
                }

                val scoreFrame = RelativeLayout(highlightContainer.context)
                // Bottom padding of 2 dp separates the score block from the border drawn below it.
                scoreFrame.setPadding(0, 0, 0, padding)

                val score1 = TextView(
                    ContextThemeWrapper(
                        highlightContainer.context,
                        R.style.highlight_bold
                    )
                )
                score1.setPadding(0, 0, 0, padding)
                // The generated ids are needed because the LEFT_OF, RIGHT_OF and BELOW rules refer
                // to scoreSeparator by id.
                score1.id = TikViewUtils.generateViewId()

                val scoreSeparator = TextView(
                    ContextThemeWrapper(
                        highlightContainer.context,
                        R.style.highlight_bold
                    )
                )
                scoreSeparator.setPadding(0, 0, 0, padding)
                scoreSeparator.id = TikViewUtils.generateViewId()

                val score2 = TextView(
                    ContextThemeWrapper(
                        highlightContainer.context,
                        R.style.highlight_bold
                    )
                )
                score2.setPadding(0, 0, 0, padding)
                score2.id = TikViewUtils.generateViewId()

                // End, center and start gravity keep the two scores packed against the separator.
                score1.gravity = Gravity.END
                scoreSeparator.gravity = Gravity.CENTER_HORIZONTAL
                score2.gravity = Gravity.START

                score1.text = _item.score.score1
                scoreSeparator.text = ":"
                score2.text = _item.score.score2

                // One-dp-high line, spanning the frame's width, placed below the score by the rule
                // added later.
                val bottomBorder = View(highlightContainer.context)
                bottomBorder.layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, oneDP)

                // The border gets a color only when the appearance contains the string form of
                // BorderBottom's internal value; otherwise no background color is set on it here.
                if (_item.appearance?.contains(HighlightItemAppearance.BorderBottom.internalValue.toString()) == true) {
                    bottomBorder.setBackgroundColor(
                        ContextCompat.getColor(
                            highlightContainer.context,
                            R.color.button_grey
                        )
                    )
                }

                // The views are added before the rules are set because adding them to the
                // RelativeLayout gives each one RelativeLayout.LayoutParams; bottomBorder's plain
                // ViewGroup.LayoutParams would fail the cast below if read before adding.
                scoreFrame.addView(score1)
                scoreFrame.addView(scoreSeparator)
                scoreFrame.addView(score2)
                scoreFrame.addView(bottomBorder)

                (scoreSeparator.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL)
                (score1.layoutParams as RelativeLayout.LayoutParams).addRule(
                    RelativeLayout.LEFT_OF,
                    scoreSeparator.id
                )
                (score2.layoutParams as RelativeLayout.LayoutParams).addRule(
                    RelativeLayout.RIGHT_OF,
                    scoreSeparator.id
                )
                (bottomBorder.layoutParams as RelativeLayout.LayoutParams).addRule(
                    RelativeLayout.BELOW,
                    scoreSeparator.id
                )

                // Old layout uses five columns with weights 33, 12.5, 9, 12.5 and 33, summing to
                // 100; on a 400 px row that is 132, 50, 36, 50 and 132 px.
                if (isOldLayout) {
                    // The empty spacer fills the date column on the side away from the item's
                    // team, so the date always sits beside that team's player.
                    val spacer = View(highlightContainer.context)

                    // Both player views are added in the old layout, so the other team's name cell
                    // stays empty but keeps its width.
                    if (_item.isOpponent1) {
                        tr.addView(
                            player1,
                            TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 33f)
                        )
                        tr.addView(
                            dateContainer,
                            TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 12.5f)
                        )

                        tr.addView(
                            scoreFrame,
                            TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 9f)
                        )

                        tr.addView(
                            spacer,
                            TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 12.5f)
                        )

                        tr.addView(
                            player2,
                            TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 33f)
                        )
                    } else {
                        tr.addView(
                            player1,
                            TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 33f)
                        )
                        tr.addView(
                            spacer,
                            TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 12.5f)
                        )

                        tr.addView(
                            scoreFrame,
                            TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 9f)
                        )

                        tr.addView(
                            dateContainer,
                            TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 12.5f)
                        )

                        tr.addView(
                            player2,
                            TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 33f)
                        )
                    }
                } else {
                    // New layout has three columns with weights 33, 9 and 33 out of 75, so each
                    // side column gets 44 percent of the row and the score 12 percent.
                    if (_item.isOpponent1) {
                        tr.addView(
                            player1,
                            TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 33f)
                        )
                        tr.addView(
                            scoreFrame,
                            TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 9f)
                        )

                        tr.addView(
                            dateContainer,
                            TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 33f)
                        )
                    } else {
                        // For opponent 2 the order is mirrored: date, score, then player2; player1
                        // is not added at all.
                        tr.addView(
                            dateContainer,
                            TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 33f)
                        )
                        tr.addView(
                            scoreFrame,
                            TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 9f)
                        )

                        tr.addView(
                            player2,
                            TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 33f)
                        )
                    }
                }

                // Rows are appended in the order of row.items, so the list order is the display
                // order.
                highlightContainer.addView(tr)
            }
        }
    }

}
