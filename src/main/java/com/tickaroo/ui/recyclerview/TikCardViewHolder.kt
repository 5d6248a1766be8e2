/*
 * Base RecyclerView holder for card rows. At construction it looks up optional background, click
 * and ripple views, and bindView either wires a click that reports a CLICK_EVENT for the row to an
 * ITikIntentStarter or turns clicking off when there is nothing to report.
 */
package com.tickaroo.ui.recyclerview

import android.support.v7.widget.RecyclerView
import android.view.View
import com.balysv.materialripple.MaterialRippleLayout
import com.tickaroo.apimodel.IAbstractRow
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.ui.R

open class TikCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @JvmField
    var backgroundContainer: View? = null

    /**
     * The click container. Could be null
     */
    @JvmField
    var clickContainer: View? = null
    @JvmField
    var ripple: MaterialRippleLayout? = null

    init {
        backgroundContainer = itemView.findViewById(R.id.card_background_container)
        clickContainer = itemView.findViewById(R.id.click_container)
        // as? leaves ripple null when the view is missing or is not a MaterialRippleLayout.
        ripple = itemView.findViewById(R.id.ripple) as? MaterialRippleLayout
    }

    fun bindView(abstractRow: IAbstractRow, intentStarter: ITikIntentStarter?) {
        if (intentStarter != null && (abstractRow.ref != null)) {

            val rippleLayout = ripple
            val finalContainer = clickContainer

            // Only one view gets the listener, and the ripple takes priority over the click
            // container.
            when {
                rippleLayout != null -> rippleLayout.setOnClickListener { intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, abstractRow) }
                finalContainer != null -> finalContainer.setOnClickListener { intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, abstractRow) }
            }
        } else {
            // Turning off clickability matters when holders are recycled. In the other branch,
            // Android's setOnClickListener makes the view clickable again.
            ripple?.isClickable = false
            clickContainer?.isClickable = false
        }
    }

    open fun recycle() {

    }


}
