/*
 * Scrolls a screen's list to an anchor. The delegate maps the anchor to a position, a smooth
 * scroll starts, and a delayed hard scroll then lands on it.
 */
package com.tickaroo.common.model.action

import android.os.Handler

import com.tickaroo.apimodel.IAnchorAction

class TikAnchorAction(private val anchorAction: IAnchorAction) : ITikTriggerAction<IAnchorAction> {

    override fun getAction(): IAnchorAction {
        return anchorAction
    }

    override fun dispatch(screenActionDelegate: ITikScreenActionDelegate): Boolean {
        val position = screenActionDelegate.getPositionForAnchor(anchorAction.anchor)

        // Runs only for a found anchor (not -1) within the adapter's item count, e.g. position 3
        // with 10 items. Without a RecyclerView, the scroll call below returns false.
        if (position > -1 && screenActionDelegate.getRecyclerView()?.adapter?.itemCount ?: 0 >= position) {
            screenActionDelegate.getRecyclerView()?.smoothScrollToPosition(position) ?: return false
            // Jump to the anchor once the smooth scroll has had time to finish
            Handler().postDelayed({
                screenActionDelegate.getRecyclerView()?.scrollToPosition(position)
            }, 1000L)
            return true
        }

        return false
    }

    override fun cancel() {}
}
