/*
 * Renders a milestone row as a vertical stack of entries built in code inside highlight_container.
 * Each entry is a PercentFrameLayout with a state column at the start, 20% wide, and a headline at
 * the end, 78% wide. The state column holds two overlapping views, of which at most one is
 * visible: live text or a formatted time, chosen by the item's state type. isAmateure switches the
 * state text view class and drops its top padding. All entry views are rebuilt on every bind, and
 * headlines report their ref to the intent starter when tapped.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.support.percent.PercentFrameLayout
import android.support.v4.content.ContextCompat
import android.support.v7.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.tickaroo.apimodel.ILiveState
import com.tickaroo.apimodel.IMilestoneItem
import com.tickaroo.apimodel.IMilestoneRow
import com.tickaroo.apimodel.ITimeState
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
import com.tickaroo.ui.views.TikSlabBoldTextView
import java.util.Date

/**
 * isAmateure and the layout have defaults. The intent starter and the flag are handed to each view
 * holder at creation.
 */
class MilestoneRowAdapterDelegate @JvmOverloads constructor(activity: Activity?, val intentStarter: ITikIntentStarter?, val isAmateure:Boolean = false, val layoutRes: Int = R.layout.row_milestone) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, MilestoneRowAdapterDelegate.MileStoneViewHolder>(activity) {


    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean {
        return item.row is IMilestoneRow
    }

    override fun onCreateViewHolder(parent: ViewGroup): MileStoneViewHolder {
        val itemView = inflater.inflate(layoutRes, parent, false)
        return MileStoneViewHolder(itemView, intentStarter, isAmateure)
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: MileStoneViewHolder) {
        viewHolder.bindView(item.row as IMilestoneRow)
    }

    class MileStoneViewHolder(v: View, val intentStarter: ITikIntentStarter?, val isAmateure:Boolean ) : TikCardViewHolder(v) {

        /**
         * Both paddings are converted from dp to pixels once per holder, using the container's
         * context: 2dp for spacing inside entries and 12dp for the card's top.
         */
        var padding = TikDimensionConverter.dpToPx(itemView.findViewById<LinearLayout>(R.id.highlight_container).context, 2)
        var firstItemPaddingTop = TikDimensionConverter.dpToPx(itemView.findViewById<LinearLayout>(R.id.highlight_container).context, 12)

        fun bindView(row: IMilestoneRow) {
            // The first adapter position gets the full 12dp top padding. Every other position gets
            // half, so 6dp converted to pixels.
            if (adapterPosition == 0) {
                backgroundContainer?.setPadding(0, firstItemPaddingTop, 0, 0)
            } else {
                backgroundContainer?.setPadding(0, firstItemPaddingTop / 2, 0, 0)
            }

            // Entries left over from a previous binding of this recycled holder are dropped before
            // the new ones are added.
            itemView.findViewById<LinearLayout>(R.id.highlight_container).removeAllViews()

            //reused for all items
            val currentDate : Date = Date()
            val eventDate: Date = Date()

            for (item in row.items) {

                val state = item.state

                val milestoneContainer = PercentFrameLayout(itemView.context)
                milestoneContainer.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                //state container
                val lp = PercentFrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // The 0.20 here and the 0.78 for the headline leave a 2% gap between the two
                // columns.
                lp.percentLayoutInfo.widthPercent = 0.20f
                lp.gravity = Gravity.START
                val dateStateContainer = FrameLayout(itemView.context)
                dateStateContainer.layoutParams = lp
                dateStateContainer.setPadding(padding, 0, 0, padding)

               // Amateur mode uses the slab-bold subclass. The variable is still typed as
               // TikScoreTextView, so the setup below applies to both classes.
               val eventStateText : TikScoreTextView = if(isAmateure) TikSlabBoldTextView(itemView.context) else TikScoreTextView(itemView.context)
                eventStateText.setTextColor(ContextCompat.getColor(itemView.context, R.color.textColor_content))
                eventStateText.textSize = 15f
                eventStateText.gravity = Gravity.CENTER_HORIZONTAL
                if (!isAmateure) eventStateText.setPadding(0, padding, 0, 0)

                val eventStateDate = TextView(itemView.context)
                eventStateDate.textSize = 15f
                eventStateDate.gravity = Gravity.CENTER_HORIZONTAL
                eventStateDate.setPadding(0, padding, 0, 0)

                val wrapper = ContextThemeWrapper(itemView.context, R.style.highlight)

                val milestone = TextView(wrapper)

                val layoutParams = PercentFrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                layoutParams.percentLayoutInfo.widthPercent = 0.78f
                layoutParams.gravity = Gravity.END
                milestone.layoutParams = layoutParams
                // The listener is always set, but the next line leaves the headline clickable only
                // when both a starter and a ref exist.
                milestone.setOnClickListener {
                    intentStarter?.didInteract(IUIEventWrapper.CLICK_EVENT, item.ref)
                }
                milestone.isClickable = intentStarter != null && item.ref != null
                milestone.setPadding(padding, 0, 0, padding)

                // Each item is cast to IMilestoneItem to read its headline, so items of any other
                // type would throw here.
                milestone.text = (item as IMilestoneItem).headline

                if ( state is ILiveState ) {

                    eventStateDate.visibility = View.INVISIBLE
                    var stateText = state.text
                    // When a minute suffix is configured, every apostrophe in the live text is
                    // replaced with it. For example, "45'" becomes "45" followed by the suffix.
                    if (TikStringUtils.isNotEmpty(Tickaroo.getUiConfig().minuteSuffix)) {
                        stateText = stateText.replace("'", Tickaroo.getUiConfig().minuteSuffix)
                    }
                    // The emptiness check runs after the replacement, so live text that ends up
                    // empty is hidden.
                    if (TikStringUtils.isEmpty(stateText)) {
                        eventStateText.visibility = View.INVISIBLE
                    } else {
                        eventStateText.visibility = View.VISIBLE
                        eventStateText.text = stateText
                    }
                } else if ( state is ITimeState ) {
                    eventStateDate.visibility = View.VISIBLE
                    eventStateText.visibility = View.INVISIBLE
                    // The shared Date objects are refreshed for each item, so a stale time never
                    // carries over from a previous entry.
                    currentDate.time = System.currentTimeMillis()
                    // The state timestamp is in seconds and Date expects milliseconds. For
                    // example, ts 1,500,000,000 becomes 1,500,000,000,000 ms.
                    eventDate.time = state.ts * 1000L
                    // Events marked as today show only the time. Other events use the short date
                    // style relative to now.
                    if (state.today) {
                        eventStateDate.text = TikDateUtils.getTimeForStyle(itemView.context, currentDate, eventDate, TikDateUtils.DateStyle.DATE_STYLE_TIME_ONLY)
                    } else {
                        eventStateDate.text = TikDateUtils.getTimeForStyle(itemView.context, currentDate, eventDate, TikDateUtils.DateStyle.DATE_STYLE_SHORT)
                    }
                } else {
                    // States that are neither live nor timed hide both views. INVISIBLE still
                    // keeps their space in the column.
                    eventStateDate.visibility = View.INVISIBLE
                    eventStateText.visibility = View.INVISIBLE
                }

                // Both state views go into the same FrameLayout and overlap. The branches above
                // ensure that at most one of them is visible.
                dateStateContainer.addView(eventStateDate)
                dateStateContainer.addView(eventStateText)
                milestoneContainer.addView(dateStateContainer)
                milestoneContainer.addView(milestone)
                itemView.findViewById<LinearLayout>(R.id.highlight_container).addView(milestoneContainer)
            }

        }
    }
}
