/*
 * Handles event rows that have menu items but no media, and binds them through
 * EventViewHolderWithMenu with a layout that callers can replace. Like the media variant, it acts
 * as the holder's menu callback. It keeps one open-menu id that setId overwrites and isOpenedItem
 * tests.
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
import com.tickaroo.ui.recyclerview.viewholder.EventViewHolderWithMenu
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

@Suppress("UNUSED")
class EventAdapterDelegateWithMenu @JvmOverloads constructor(activity: Activity,
                                               private val imageLoader: ITikImageLoader,
                                               private val client: OkHttpClient,
                                               private val starter: ITikIntentStarter?,
                                               private val screenActionDelegate: ITikScreenActionDelegate?,
                                               val layoutResId: Int = R.layout.row_event_with_menu): AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, EventViewHolderWithMenu>(activity), MenuBuilder.IMenuBuilderCallback {

    /**
     * Shared open-menu id for all rows of this delegate, so opening one row's menu marks any other
     * as closed. Null means no menu is open.
     */
    private var itemWithOpenMenu: String? = null


    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean {
        val abstractRow = item.row

        // Media counts as absent when it is null or empty. This is the exact complement of the
        // media check in EventAdapterDelegateWithMediaAndMenu, so an event row with menu items
        // matches only one of the two.
        return abstractRow is IEventRow && abstractRow.menu != null && abstractRow.menu.items != null && abstractRow.menu.items.size != 0 &&
               (abstractRow.media == null || abstractRow.media.size == 0)

    }

    override fun onCreateViewHolder(parent: ViewGroup): EventViewHolderWithMenu {
        return EventViewHolderWithMenu(inflater.inflate(layoutResId, parent, false))
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: EventViewHolderWithMenu) {
        // Unlike the media variant, the OkHttpClient handed on here is declared non-null.
        viewHolder.bindView(item, imageLoader, starter, client, screenActionDelegate, this)
    }

    override fun isOpenedItem(item: TikScreenItem?): Boolean {
        // A null item, row or id turns the right side into false. That can never equal the stored
        // String?, so such items are never reported as open.
        return itemWithOpenMenu == (item?.row?._id ?: false)
    }

    override fun setId(id: String?) {
        itemWithOpenMenu = id
    }
}
