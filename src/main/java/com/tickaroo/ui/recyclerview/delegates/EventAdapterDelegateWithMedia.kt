/*
 * Picks out event rows that carry media but have no menu items, and binds them with
 * EventViewHolderWithMedia. The loader, HTTP client and intent starter it receives are kept and
 * forwarded on each bind. Together with EventAdapterDelegate, it splits menu-less event rows by
 * whether they carry media.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.view.ViewGroup
import com.tickaroo.apimodel.IEventRow
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.viewholder.EventViewHolderWithMedia
import okhttp3.OkHttpClient

class EventAdapterDelegateWithMedia @JvmOverloads constructor(
    activity: Activity, imageLoader: ITikImageLoader,
    client: OkHttpClient, starter: ITikIntentStarter?,
    layoutResId: Int = R.layout.row_event_with_media,
) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, EventViewHolderWithMedia>(activity) {

    /**
     * Unlike the plain event delegate, the loader and client are non-null types here; only the
     * starter may be missing.
     */
    private val imageLoader: ITikImageLoader
    private val client: OkHttpClient
    private val starter: ITikIntentStarter?
    val layoutResId : Int

    init {
        this.imageLoader = imageLoader
        this.client = client
        this.starter = starter
        this.layoutResId = layoutResId
    }


    // Handles event rows with media but without menu items
    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean {
        val row = item.row
        // Example: a row with one media item and a null menu matches here, while the same row with
        // an empty media list goes to EventAdapterDelegate. An event row with at least one menu
        // item matches neither of these two delegates.
        return ((row is IEventRow &&
                (row.media != null && !row.media.isEmpty()) &&
                (row.menu == null || row.menu.items == null || row.menu.items.isEmpty())))
    }

    override fun onCreateViewHolder(parent: ViewGroup): EventViewHolderWithMedia {
        val v = inflater.inflate(layoutResId, parent, false)
        return EventViewHolderWithMedia(v)
    }

    override fun onBindViewHolder(
        item: TikScreenItem,
        viewHolder: EventViewHolderWithMedia
    ) {
        // The same argument order as the plain event delegate, so both holders are bound the same
        // way.
        viewHolder.bindView(item, imageLoader, starter, client)
    }
}
