/*
 * Supplies the write screen's list adapter with the amateur screen-item delegates plus four
 * write-specific ones. On construction it builds those four delegates, hands them to a throwaway
 * ScreenItemsAmateureAdapter, and copies that adapter's delegates manager into itself by
 * reflection, so view types are created and bound through that manager. setCardBackground then
 * picks each card's background drawable from its card view type, treating a non-strict first item
 * as a middle or closing card.
 */
package com.tickaroo.common.amateure.ui.ticker

import android.app.Activity

import com.hannesdorfmann.adapterdelegates2.AbsDelegationAdapter
import com.hannesdorfmann.adapterdelegates2.AdapterDelegatesManager
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.rubik.mvp.form.timing.recyclerview.TikTimingAdapterDelegate
import com.tickaroo.ticker.write.R
import com.tickaroo.ticker.write.TikWriteAdapter
import com.tickaroo.ticker.write.adapter.delegates.TikSimpleActionPanelAdapterDelegate
import com.tickaroo.ticker.write.adapter.delegates.TikSplitActionPanelAdapterDelegate
import com.tickaroo.ui.amateure.recyclerview.adapter.AdapterData
import com.tickaroo.ui.amateure.recyclerview.adapter.ScreenItemsAmateureAdapter
import com.tickaroo.ui.model.screen.TikCardViewType
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder
import com.tickaroo.ui.recyclerview.delegates.LineupAdapterDelegate

class WriteAdapter constructor(
        activity: Activity,
        intentStarter: ITikIntentStarter,
        screenActionDelegate: ITikScreenActionDelegate) : TikWriteAdapter(activity, intentStarter, screenActionDelegate) {

    init {
        // The lineup rows load images through the shared image loader from the HTTP configuration
        // and are tinted with the reporter primary colour.
        val lineupAdapterDelegate = LineupAdapterDelegate(
                activity,
                screenActionDelegate,
                Tickaroo.getHttpConfig().imageLoader,
                R.color.tickaroo_reporter_primary_color)
        val timingAdapterDelegate = TikTimingAdapterDelegate(activity)
        val splitActionPanelAdapterDelegate = TikSplitActionPanelAdapterDelegate(activity)
        val simpleActionPanelAdapterDelegate = TikSimpleActionPanelAdapterDelegate(activity)

        // Each delegate is wrapped in AdapterData so the other adapter can register it next to its
        // default delegates.
        val additionalDelegates = listOf(
                AdapterData(lineupAdapterDelegate),
                AdapterData(timingAdapterDelegate),
                AdapterData(simpleActionPanelAdapterDelegate),
                AdapterData(splitActionPanelAdapterDelegate))

        // Only the delegates manager of this adapter is kept. It carries the default screen-item
        // delegates plus the four above, and overwrites any manager already assigned.
        // The manager is protected in the library's adapter base, so it is read from the other adapter by reflection.
        val managerField = AbsDelegationAdapter::class.java.getDeclaredField("delegatesManager").apply { isAccessible = true }
        // Field.get returns an untyped object, so this generic cast is unchecked and the item type
        // of the manager is not verified at runtime.
        @Suppress("UNCHECKED_CAST")
        this.delegatesManager = managerField.get(ScreenItemsAmateureAdapter(
                activity,
                additionalDelegates = additionalDelegates,
                screenActionDelegate = screenActionDelegate,
                intentStarter = intentStarter)) as AdapterDelegatesManager<List<TikScreenItem>>
    }


    override fun setCardBackground(viewHolder: TikCardViewHolder, position: Int) {

        val cardViewType = items[position].cardViewType
        // Example: a non-strict first item of type TOP gets the center background when the list
        // has 3 items, and the bottom background when it is the only item; a strict first item
        // goes to the when below.
        if (!items[position].isUseStrictCardType && position == 0) {
            // The first item is not drawn as a top card unless its card type is strict
            if (cardViewType == TikCardViewType.VIEWTYPE_SINGLE) {
                viewHolder.backgroundContainer?.setBackgroundResource(R.drawable.card_background_single_centered)
            } else if (items.size > 1) {
                viewHolder.backgroundContainer?.setBackgroundResource(R.drawable.card_background_center)
            } else {
                viewHolder.backgroundContainer?.setBackgroundResource(R.drawable.card_background_bottom_centered)
            }
        } else {
            // If backgroundContainer is null, or the type matches none of these four, no
            // background is set.
            when (cardViewType) {
                TikCardViewType.VIEWTYPE_BOTTOM -> viewHolder.backgroundContainer?.setBackgroundResource(R.drawable.card_background_bottom_centered)
                TikCardViewType.VIEWTYPE_CENTER -> viewHolder.backgroundContainer?.setBackgroundResource(R.drawable.card_background_center)
                TikCardViewType.VIEWTYPE_TOP -> viewHolder.backgroundContainer?.setBackgroundResource(R.drawable.card_background_top_centered)
                TikCardViewType.VIEWTYPE_SINGLE -> viewHolder.backgroundContainer?.setBackgroundResource(R.drawable.card_background_single_centered)
            }
        }
    }
}
