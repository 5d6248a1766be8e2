/*
 * Shows a shortened media row by copying the row's items and more-count into a fresh MediaRow.
 * That MediaRow is bound to the TikMediaRowSimple in row_shortened_media, together with the image
 * loader and the optional intent starter. The delegate matches only IShortenedMediaRow rows.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.tickaroo.apimodel.IShortenedMediaRow
import com.tickaroo.apimodel.android.MediaRow
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder
import com.tickaroo.ui.views.media.row.TikMediaRowSimple

/**
 * Adapter delegate for shortened media rows: the first media items in one line, the last with the count of the rest.
 */
class ShortenedMediaAdapterDelegate(activity: Activity, private val imageLoader: ITikImageLoader, private val intentStarter: ITikIntentStarter?) :
    AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, ShortenedMediaAdapterDelegate.ShortenedMediaViewHolder>(activity) {

    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean = item.row is IShortenedMediaRow

    override fun onCreateViewHolder(parent: ViewGroup): ShortenedMediaViewHolder =
        ShortenedMediaViewHolder(inflater.inflate(R.layout.row_shortened_media, parent, false))

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: ShortenedMediaViewHolder) {
        val row = item.row as IShortenedMediaRow
        // A new MediaRow is built on every bind, so nothing from the previous row carries over
        // through it.
        val mediaRow = MediaRow()
        // A null items array becomes an empty one, so the media view is always bound with an
        // array.
        mediaRow.setItems(row.items ?: arrayOf())
        mediaRow.setMoreCount(row.moreCount)
        viewHolder.itemView.findViewById<TikMediaRowSimple>(R.id.row_shortened_media_row).bind(mediaRow, imageLoader, intentStarter)
    }

    class ShortenedMediaViewHolder(itemView: View) : TikCardViewHolder(itemView)
}
