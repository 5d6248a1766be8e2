/*
 * Renders news rows in a RecyclerView list. The delegate claims screen items whose row is a news
 * event without menu entries, inflates the row layout and hands each item to the view holder. The
 * holder fills the title, the spannable text with link spans, the main preview image, the date, an
 * optional media strip, optional web embeds and an optional icon, and hides each view whose data
 * is missing. Embeds either come ready from the row's oembed object or are fetched by URL through
 * the OkHttp client, with results delivered through a main-looper handler. Clicks are passed to
 * the optional intent starter.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tickaroo.apimodel.INewsEventRow
import com.tickaroo.apimodel.IRowWebEmbedItem
import com.tickaroo.apimodel.android.MediaRow
import com.tickaroo.apimodel.android.UrlRef
import com.tickaroo.apimodel.android.text.AbstractSpan
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.drawable.ripple.getSelectableDrawable
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.tiklib.string.TikStringUtils
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.amateure.recyclerview.ext.getImageRatio
import com.tickaroo.ui.amateure.recyclerview.ext.setViewRatio
import com.tickaroo.ui.amateure.utils.TikAmateurDateUtils
import com.tickaroo.ui.amateure.views.TikAmateureEmbedView
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate
import com.tickaroo.ui.recyclerview.utils.embed.TikEmbedLoader
import com.tickaroo.ui.recyclerview.utils.embed.TikEmbedResult
import com.tickaroo.ui.recyclerview.utils.embed.TikEmbedUrlRequestBuilder
import com.tickaroo.ui.utils.span.TikSpanUtils
import com.tickaroo.ui.views.TikSlabBoldTextView
import com.tickaroo.ui.views.TikSlabRegularTextView
import com.tickaroo.ui.views.media.item.TikMediaViewRect
import com.tickaroo.ui.views.media.row.TikMediaRowDynamicHighRect
import okhttp3.OkHttpClient

/**
 * Without a client, web embeds are never loaded and their container stays hidden. A replacement
 * layoutRes must contain every view id the holder looks up, apart from the icon, which may be
 * absent.
 */
open class NewsEventAdapterDelegate @JvmOverloads constructor(activity: Activity?,
                                                              val imageLoader: ITikImageLoader,
                                                              val client: OkHttpClient? = null,
                                                              val intentStarter: ITikIntentStarter?,
                                                              val layoutRes: Int = R.layout.row_news_event)
    : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, NewsEventAdapterDelegate.NewsEventViewHolder>(activity) {

    // Only news rows without menu items are handled here
    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>?, position: Int): Boolean {
        // A null menu and a menu whose item list is null count the same as an empty menu. For
        // example, a news row with two menu items returns false and is left to another delegate.
        if(item.row is INewsEventRow) {
            val row = item.row as INewsEventRow
            if(row.menu == null || row.menu!!.getItems() == null || row.menu!!.getItems().isEmpty()) {
                return true
            }
        }
        return false
    }

    override fun onCreateViewHolder(parent: ViewGroup): NewsEventViewHolder {
        // attachToRoot is false because the RecyclerView attaches the holder's view itself.
        val view = inflater.inflate(layoutRes, parent, false)
        return NewsEventViewHolder(view, imageLoader, client, intentStarter)
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: NewsEventViewHolder) {
        viewHolder.bindView(item)
    }

    /**
     * Views are recycled, so every bind sets each view's visibility and content again. Otherwise
     * data from the previously bound item would stay visible.
     */
    open class NewsEventViewHolder(view: View, val imageLoader: ITikImageLoader, val client: OkHttpClient?, val intentStarter: ITikIntentStarter?) : RecyclerView.ViewHolder(view) {

        /**
         * Passed as the width argument to setViewRatio for the main preview image; subclasses may
         * override it.
         */
        open val viewWidth: Int = -1

        /**
         * The cast relies on isForViewType having accepted only INewsEventRow items. The text,
         * image and date views are bound first, then the media strip, the embeds and the icon.
         */
        public open fun bindView(item: TikScreenItem) {
            val row = item.row as INewsEventRow
            bindNewsRow(row)
            if (row.mediaItems != null && row.mediaItems!!.isNotEmpty()) {
                // The slot count is set before bind, so three media items give a strip laid out
                // for three views.
                itemView.findViewById<TikMediaRowDynamicHighRect>(R.id.row_news_preview_image_row).setViewCount(row.mediaItems?.size ?: 1)
                val mediaRow = MediaRow()
                mediaRow.setItems(row.mediaItems)
                itemView.findViewById<TikMediaRowDynamicHighRect>(R.id.row_news_preview_image_row).bind(mediaRow, imageLoader, intentStarter)
                itemView.findViewById<TikMediaRowDynamicHighRect>(R.id.row_news_preview_image_row).visibility = View.VISIBLE
            } else {
                itemView.findViewById<TikMediaRowDynamicHighRect>(R.id.row_news_preview_image_row).visibility = View.GONE
            }
            // Embeds need both a client and a non-empty list. Otherwise the container is emptied
            // and hidden, so a recycled view shows none of the previous item's embeds.
            if (client != null && row.webEmbedItems != null && row.webEmbedItems!!.isNotEmpty()) {
                loadEmbed(row.webEmbedItems, imageLoader, intentStarter, client)
            } else {
                itemView.findViewById<LinearLayout>(R.id.row_news_embed_container).removeAllViews()
                itemView.findViewById<LinearLayout>(R.id.row_news_embed_container).visibility = View.GONE
            }

            // A null or empty icon hides the view. The ?. lookups let a layout omit the icon view
            // entirely.
            if (row.icon == null || row.icon.isEmpty()) {
                itemView.findViewById<ImageView>(R.id.row_news_preview_icon)?.visibility = View.GONE
            } else {
                itemView.findViewById<ImageView>(R.id.row_news_preview_icon)?.let {
                    imageLoader.loadImage(it.context, row.icon, it)
                    it.visibility = View.VISIBLE
                }
            }
        }

        fun bindNewsRow(item: INewsEventRow) {
            if (item.title == null || item.title.isEmpty()) {
                itemView.findViewById<TikSlabBoldTextView>(R.id.row_news_preview_title).visibility = View.GONE
            } else {
                itemView.findViewById<TikSlabBoldTextView>(R.id.row_news_preview_title).visibility = View.VISIBLE
                itemView.findViewById<TikSlabBoldTextView>(R.id.row_news_preview_title).setText(item.title)
            }
            if (item.text == null || item.text.isEmpty()) {
                itemView.findViewById<TikSlabRegularTextView>(R.id.row_news_preview_text).visibility = View.GONE
            } else {
                itemView.findViewById<TikSlabRegularTextView>(R.id.row_news_preview_text).visibility = View.VISIBLE
                // BufferType.SPANNABLE makes the TextView hold a Spannable, which the cast below
                // depends on.
                itemView.findViewById<TikSlabRegularTextView>(R.id.row_news_preview_text).setText(item.text, TextView.BufferType.SPANNABLE)
                itemView.findViewById<TikSlabRegularTextView>(R.id.row_news_preview_text).setLinkTextColor(ContextCompat.getColor(itemView.context, R.color.tickaroo_text_link_color))
                val spannable = itemView.findViewById<TikSlabRegularTextView>(R.id.row_news_preview_text).text as Spannable
                if(item.attrs != null  && item.attrs.isNotEmpty()) {
                    // Each attribute is cast to AbstractSpan and applied in order onto the same
                    // spannable, with the link colour as the span colour.
                    item.attrs.forEach {
                        TikSpanUtils.setSpanFromAttrs(spannable, it as AbstractSpan, ContextCompat.getColor(itemView.context, R.color.tickaroo_text_link_color))
                    }
                }
            }
            val mediaItem = item.mainMediaItem
            // The image is shown only when a main media item with a preview exists.
            if (mediaItem != null && mediaItem.preview != null) {
                itemView.findViewById<TikMediaViewRect>(R.id.row_news_preview_image).visibility = View.VISIBLE
                // The ratio is clamped to at least 1.0. A ratio of 0.75 becomes 1.0, 1.5 stays
                // 1.5, and a missing ratio gives 1.0.
                itemView.findViewById<TikMediaViewRect>(R.id.row_news_preview_image).setViewRatio(Math.max(1.0, item.mainMediaItem?.previewRatio?.getImageRatio() ?: 1.0), viewWidth)
                itemView.findViewById<TikMediaViewRect>(R.id.row_news_preview_image).bind(item.mainMediaItem, imageLoader, intentStarter)
            } else {
                itemView.findViewById<TikMediaViewRect>(R.id.row_news_preview_image).visibility = View.GONE
            }
            // A publishedAt of 0 means no date and hides the view. Any other value is widened to
            // Long for formatting.
            if (item.publishedAt == 0) {
                itemView.findViewById<TextView>(R.id.row_news_preview_date).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.row_news_preview_date).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.row_news_preview_date).text = TikAmateurDateUtils.getDateTime(item.publishedAt.toLong())
            }

            // setOnClickListener also makes the view clickable. The setClickable call below must
            // therefore run after it to turn clicks off when there is no starter or no ref.
            itemView.setOnClickListener { if (intentStarter != null) intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, item) }

            // The selectable background is built from the main_color and controller colours.
            itemView.setBackground(getSelectableDrawable(ContextCompat.getColor(itemView.context, R.color.main_color), ContextCompat.getColor(itemView.context, R.color.controller)))
            itemView.setClickable(intentStarter != null && item.ref != null)
        }

        /**
         * The container is cleared first so that rebinding replaces embeds instead of stacking
         * them. Each embed view is added before its content is set, so results that arrive later
         * fill a view that is already laid out.
         */
        fun loadEmbed(webEmbeds: Array<IRowWebEmbedItem>, imageLoader: ITikImageLoader, starter: ITikIntentStarter?, client: OkHttpClient) {
            itemView.findViewById<LinearLayout>(R.id.row_news_embed_container).removeAllViews()
            if (webEmbeds.isNotEmpty()) {
                itemView.findViewById<LinearLayout>(R.id.row_news_embed_container).visibility = View.VISIBLE
                for (embed: IRowWebEmbedItem in webEmbeds) {
                    val embedView = TikAmateureEmbedView(itemView.context)
                    embedView.imageLoader = imageLoader
                    itemView.findViewById<LinearLayout>(R.id.row_news_embed_container).addView(embedView)
                    // A ready oembed object is shown directly. The click opens the embed's ref,
                    // labelled with the oembed domain name, but only if the starter accepts UrlRef
                    // refs.
                    if (embed.oembed != null) {
                        embedView.setEmbedIoObject(embed.oembed)
                        if(starter != null && starter.isValidReftype(UrlRef::class.java)) {
                            embedView.setOnClickListener({ starter.startIntent(embed.ref, embed.oembed.domainName)})
                        }
                    } else {
                        // Without an oembed object, the ref is read as a UrlRef. An empty URL
                        // leaves an empty embed view in the container.
                        val refUrl = (embed.ref as UrlRef).url
                        if (TikStringUtils.isNotEmpty(refUrl)) {
                            // Results are delivered through a handler on the main looper.
                            // prepareLoad and onEmbedError do nothing, so a failed load leaves the
                            // added view without content or a click listener.
                            TikEmbedUrlRequestBuilder.checkEmbedUrl(refUrl, object : TikEmbedLoader {
                                override fun prepareLoad() {}

                                // The click target here uses the domain from the loaded result
                                // rather than from an oembed object.
                                override fun onEmbedLoaded(result: TikEmbedResult) {
                                    embedView.setEmbedObject(result)
                                    if(starter != null && starter.isValidReftype(UrlRef::class.java)) {
                                        embedView.setOnClickListener({ starter.startIntent(embed.ref, result.domain)})
                                    }
                                }

                                override fun onEmbedError() {}
                            }, client, Handler(itemView.context.getMainLooper()))
                        }
                    }
                }
            } else {
                // An empty array hides the container, which was already emptied above.
                itemView.findViewById<LinearLayout>(R.id.row_news_embed_container).visibility = View.GONE
            }
        }
    }
}
