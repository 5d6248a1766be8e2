/*
 * Shows IRowMediaItem rows through a single TikMediaItemAdapterDelegate and opens a popup menu
 * when an item with menu entries is clicked. Each menu entry carries its action object as a
 * Serializable extra in the menu item's Intent. onMenuItemClick reads that extra back and passes
 * it to screenActionDelegate as a CLICK_EVENT. The adapter registers itself as both the delegate's
 * click listener and the popup's item listener.
 */
package com.tickaroo.ui.recyclerview.adapter

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.PopupMenu
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.hannesdorfmann.adapterdelegates2.ListDelegationAdapter
import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.IRowMediaItem
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.imageloader.common.TikIconPackLoader
import com.tickaroo.ui.media.TikIMediaScreenItem
import com.tickaroo.ui.media.TikMediaItem
import com.tickaroo.ui.recyclerview.delegates.TikMediaItemAdapterDelegate
import java.io.Serializable
import java.util.ArrayList

class TikMediaAdapter(activity: Activity, imageLoader: ITikImageLoader, val screenActionDelegate: ITikScreenActionDelegate?) : ListDelegationAdapter<MutableList<TikIMediaScreenItem>>(), TikMediaItemAdapterDelegate.MediaItemAdapterDelegateListener, PopupMenu.OnMenuItemClickListener {

    /**
     * Item count after the last setData, used to choose between a full refresh and a range change.
     */
    var prevItemCount = 0

    init {
        delegatesManager.addDelegate(TikMediaItemAdapterDelegate(activity, imageLoader, this))
    }

    fun setData(mediaItems: Array<IRowMediaItem>) {

        if (items == null) {
            items = ArrayList<TikIMediaScreenItem>()
        } else {
            items?.clear()
        }

        for (mediaItem in mediaItems) {
            items.add(TikMediaItem(mediaItem))
        }

        val itemCount = items.size

        // For example, 3 items before and 3 now gives notifyItemRangeChanged(0, 3), while 3 then 5
        // gives notifyDataSetChanged. Because prevItemCount starts at 0, the first call with a
        // non-empty array does a full refresh.
        if (prevItemCount != itemCount) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeChanged(0, itemCount)
        }

        prevItemCount = itemCount
    }

    override fun onMediaItemClicked(view: View, rowMediaItem: IRowMediaItem) {
        val menuItems = rowMediaItem.menu?.items ?: emptyArray()
        // Items without a menu, or with an empty one, show no popup.
        if (menuItems.isNotEmpty()) {
            val popupMenu = PopupMenu(view.context, view)
            popupMenu.setOnMenuItemClickListener(this)

            menuItems.forEach {
                val iconDrawable = TikIconPackLoader.getInstance().getDrawable(it.icon, view.context)

                // All entries share group, id and order, so onMenuItemClick tells them apart only
                // by the Intent extra.
                popupMenu.menu.add(Menu.NONE, Menu.NONE, 0, it.title)
                        .setIcon(iconDrawable)
                        .setIntent(Intent().apply { putExtra(EXTRA_ACTION, it as Serializable) })
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
            }

            popupMenu.show()
        }
    }


    /**
     * Returns true whenever the extra is present, even when there is no screenActionDelegate to
     * receive it. Otherwise it returns false, so the click is not consumed.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        var result = false
        item.intent?.extras?.let {
            if (it.containsKey(EXTRA_ACTION)) {
                screenActionDelegate?.let {
                    it.didInteract(IUIEventWrapper.CLICK_EVENT, item.intent.extras[EXTRA_ACTION] as IApiObject)
                }
                result = true
            }
        }

        return result
    }

    companion object {
        val EXTRA_ACTION = "com.tickaroo.ui.recyclerview.adapter.TikMediaAdapter.extra_action"
    }
}
