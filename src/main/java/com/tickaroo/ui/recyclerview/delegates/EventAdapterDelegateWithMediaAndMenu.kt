/*
 * Selects event rows that carry both media and menu items, inflates a configurable layout for them
 * and lets EventViewHolderWithMediaAndMenu bind each row. The delegate also serves as the holder's
 * menu callback. It stores a single row id as the open menu, which setId replaces and isOpenedItem
 * compares against.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.view.ViewGroup

import com.tickaroo.apimodel.IEventRow
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.viewholder.EventViewHolderWithMediaAndMenu
import com.tickaroo.ui.recyclerview.viewholder.MenuBuilder

import okhttp3.OkHttpClient

/**
 * Basic Tik Player Event Adapter Delegate.
 *
 * @param activity the current activity
 * *
 * @param imageLoader a not null [ITikImageLoader]
 * *
 * @param client okhttp client
 */
class EventAdapterDelegateWithMediaAndMenu @JvmOverloads constructor(activity: Activity,
                                                       private val imageLoader: ITikImageLoader,
                                                       private val client: OkHttpClient?,
                                                       private val starter: ITikIntentStarter?,
                                                       private val screenActionDelegate: ITikScreenActionDelegate?,
                                                       private val layoutRedId: Int = R.layout.row_event_with_media_and_menu): AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, EventViewHolderWithMediaAndMenu>(activity), MenuBuilder.IMenuBuilderCallback {

    /**
     * Id of the row whose menu is open, or null if none is. One value covers every holder this
     * delegate binds, so at most one row counts as open.
     */
    private var itemWithOpenMenu: String? = null


    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean {
        val abstractRow = item.row

        // Media and menu items must both be non-null and non-empty. A row with menu items but no
        // media is taken by EventAdapterDelegateWithMenu instead.
        return abstractRow is IEventRow && abstractRow.media != null && abstractRow.media.size != 0 &&
                abstractRow.menu != null && abstractRow.menu.items != null && abstractRow.menu.items.size != 0

    }

    override fun onCreateViewHolder(parent: ViewGroup): EventViewHolderWithMediaAndMenu {
        return EventViewHolderWithMediaAndMenu(inflater.inflate(layoutRedId, parent, false))
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: EventViewHolderWithMediaAndMenu) {
        // Passes itself as the callback, so the holder can read or change which menu is open.
        viewHolder.bindView(item, imageLoader, starter, client, screenActionDelegate, this)
    }

    override fun isOpenedItem(item: TikScreenItem?): Boolean {
        // If the item, its row or its id is null, the right side is false, which never equals a
        // String?. The result is then false, even when no menu is open.
        return itemWithOpenMenu == (item?.row?._id ?: false)
    }

    /**
     * A new id replaces the old one, and null closes the open menu.
     */
    override fun setId(id: String?) {
        itemWithOpenMenu = id
    }
}
