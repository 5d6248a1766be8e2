/*
 * Picks out plain event rows, those with no media and no menu items, and binds them with
 * EventViewHolder. The image loader, HTTP client and intent starter it receives are stored and
 * handed unchanged to the holder on each bind. It inflates the layout given by the caller, or the
 * default event layout.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.view.ViewGroup
import com.tickaroo.apimodel.IEventRow
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.viewholder.EventViewHolder
import okhttp3.OkHttpClient

class EventAdapterDelegate @JvmOverloads constructor(
    val activity: Activity?, imageLoader: ITikImageLoader?,
    client: OkHttpClient?, starter: ITikIntentStarter?,
    layoutResId: Int = R.layout.row_event_v3
) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, EventViewHolder>(activity) {

    /**
     * All three collaborators may be null here; they are passed to the view holder without being
     * checked.
     */
    private val imageLoader: ITikImageLoader?
    private val client: OkHttpClient?
    private val starter: ITikIntentStarter?

    val layoutResId: Int

    init {
        this.imageLoader = imageLoader
        this.client = client
        this.starter = starter
        this.layoutResId = layoutResId
    }


    // Handles event rows without media and without menu items
    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean {
        val row = item.row
        // A null list and an empty list count the same, and a menu whose item list is null counts
        // as no menu. The media test is the exact opposite of the one in
        // EventAdapterDelegateWithMedia, so no event row matches both delegates.
        return ((row is IEventRow &&
                (row.media == null || row.media.isEmpty()) &&
                (row.menu == null || row.menu.items == null || row.menu.items.isEmpty())))
    }

    override fun onCreateViewHolder(parent: ViewGroup): EventViewHolder {
        val v = inflater.inflate(layoutResId, parent, false)
        return EventViewHolder(v)
    }

    override fun onBindViewHolder(
        item: TikScreenItem,
        viewHolder: EventViewHolder
    ) {
        // The arguments are passed in the order the holder expects: loader, starter, then client.
        viewHolder.bindView(item, imageLoader, starter, client)
    }
}
