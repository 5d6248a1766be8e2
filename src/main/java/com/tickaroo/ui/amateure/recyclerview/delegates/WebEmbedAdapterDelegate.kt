/*
 * Shows web-embed rows in a RecyclerView as a card with title, description, icon, preview image
 * and date. The delegate takes items whose row is an IWebEmbedRow, inflates the row layout and
 * passes each bound row to its view holder. If the row already carries oEmbed data, the holder
 * fills the views at once. Otherwise it asks TikEmbedUrlRequestBuilder to resolve the row's URL
 * and fills the views in the loader callback. A per-holder bind counter drops callbacks that
 * arrive after the holder has been rebound to another row.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import com.tickaroo.apimodel.IWebEmbedRow
import com.tickaroo.apimodel.android.UrlRef
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.drawable.ripple.getSelectableDrawable
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.tiklib.string.TikStringUtils
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.amateure.recyclerview.ext.getImageRatio
import com.tickaroo.ui.amateure.recyclerview.ext.setViewRatio
import com.tickaroo.ui.amateure.utils.TikAmateurDateUtils
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate
import com.tickaroo.ui.recyclerview.utils.embed.TikEmbedLoader
import com.tickaroo.ui.recyclerview.utils.embed.TikEmbedResult
import com.tickaroo.ui.recyclerview.utils.embed.TikEmbedUrlRequestBuilder
import okhttp3.OkHttpClient

/**
 * When intentStarter is null, rows are never clickable and a click does nothing; client is only
 * handed on to the URL lookup.
 */
class WebEmbedAdapterDelegate
@JvmOverloads
constructor(
    activity: Activity,
    val imageLoader: ITikImageLoader,
    val intentStarter: ITikIntentStarter? = null,
    val client: OkHttpClient?,
    val layoutRes: Int = R.layout.row_web_embed) :

    AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, WebEmbedAdapterDelegate.WebEmbedViewHolder>(activity) {

    // The choice rests on the row's runtime type alone; the list and position are ignored.
    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>?, position: Int): Boolean {
        return item.row is IWebEmbedRow
    }

    override fun onCreateViewHolder(parent: ViewGroup): WebEmbedAdapterDelegate.WebEmbedViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself; every holder gets
        // the delegate's loader, starter and client.
        return WebEmbedViewHolder(inflater.inflate(layoutRes, parent, false), imageLoader, intentStarter, client)
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: WebEmbedAdapterDelegate.WebEmbedViewHolder) {
        // The cast holds only because isForViewType accepted this item; any other row type would
        // throw here.
        viewHolder.bindView(item.row as IWebEmbedRow)
    }

    // A null itemView fails here at construction through the non-null assertion.
    class WebEmbedViewHolder(itemView: View?, val imageLoader: ITikImageLoader, val intentStarter: ITikIntentStarter?, val client: OkHttpClient?) : RecyclerView.ViewHolder(itemView!!) {
        /**
         * Counts binds on this holder; async callbacks capture the value from their own bind and
         * compare it with this field to detect reuse.
         */
        private var bindCount = 0

        fun bindView(webEmbed: IWebEmbedRow) {
            // Example: binding row A gives id 1, the holder is recycled and bound to row B giving
            // id 2; when A's lookup finishes it sees 1 != 2 and leaves B's views alone.
            val bindId = ++bindCount

            val item = webEmbed.item
            // The oEmbed path fills every view synchronously, without any network request.
            if (item.oembed != null) {
                // Each optional field sets visibility both ways because a recycled view still
                // shows the state of its previous row.
                if (item.oembed.title.isNullOrEmpty()) {
                    itemView.findViewById<TextView>(R.id.row_web_embed_title).visibility = View.GONE
                } else {
                    itemView.findViewById<TextView>(R.id.row_web_embed_title).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.row_web_embed_title).text = item.oembed.title
                }
                if (item.oembed.descriptionText.isNullOrEmpty()) {
                    itemView.findViewById<TextView>(R.id.row_web_embed_text).visibility = View.GONE
                } else {
                    itemView.findViewById<TextView>(R.id.row_web_embed_text).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.row_web_embed_text).text = item.oembed.descriptionText
                }
                if (item.oembed.icon.isNullOrEmpty()) {
                    itemView.findViewById<ImageView>(R.id.row_web_embed_icon).visibility = View.GONE
                } else {
                    itemView.findViewById<ImageView>(R.id.row_web_embed_icon).visibility = View.VISIBLE
                    imageLoader.loadImage(itemView.context, item.oembed.icon, itemView.findViewById<ImageView>(R.id.row_web_embed_icon))
                }
                // The image source prefers oembed.imageUrl and falls back to imageObject.imageUrl.
                var image = item.oembed.imageUrl
                if (image == null) {
                    if (item.oembed.imageObject != null) {
                        image = item.oembed.imageObject.imageUrl
                    }
                }
                if (image != null) {
                    itemView.findViewById<ImageView>(R.id.row_web_embed_image).visibility = View.VISIBLE
                    // The ratio comes from imageObject, defaults to 1.0 and is never below 1.0, so
                    // 0.5 becomes 1.0 while 1.78 stays 1.78.
                    itemView.findViewById<ImageView>(R.id.row_web_embed_image).setViewRatio(Math.max(1.0, item.oembed.imageObject?.imageRatio?.getImageRatio() ?: 1.0))
                    // Repeats the same fallback as image above, so the URL loaded is the one whose
                    // presence made the view visible.
                    imageLoader.loadImage(itemView.context, if (item.oembed.imageUrl != null) item.oembed.imageUrl else if (item.oembed.imageObject != null) item.oembed.imageObject.imageUrl else null, itemView.findViewById<ImageView>(R.id.row_web_embed_image))
                } else {
                    itemView.findViewById<ImageView>(R.id.row_web_embed_image).visibility = View.GONE
                }

                // A publishedAt of 0 counts as no date and hides the field.
                if (item.oembed.publishedAt == 0L) {
                    itemView.findViewById<TextView>(R.id.row_web_embed_date).visibility = View.GONE
                } else {
                    itemView.findViewById<TextView>(R.id.row_web_embed_date).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.row_web_embed_date).text = TikAmateurDateUtils.getDateTime(item.oembed.publishedAt)
                }


            } else {
                // A ref that is not a UrlRef, or is null, makes this cast throw.
                val url = (webEmbed.ref as UrlRef).url
                // With an empty URL nothing is requested and the views stay as they are.
                if (TikStringUtils.isNotEmpty(url)) {
                    // The lookup gets the OkHttpClient and a Handler built on the context's main
                    // looper.
                    TikEmbedUrlRequestBuilder.checkEmbedUrl(url, object : TikEmbedLoader {
                        // No placeholder is shown while loading.
                        override fun prepareLoad() {
                        }

                        // Errors are ignored, so the views keep whatever the last bind left.
                        override fun onEmbedError() {
                        }

                        override fun onEmbedLoaded(result: TikEmbedResult) {
                            // Drops results meant for an earlier bind; see the example at bindId.
                            if (bindId != bindCount) return


                            if (result.title.isNullOrEmpty()) {
                                itemView.findViewById<TextView>(R.id.row_web_embed_title).visibility = View.GONE
                            } else {
                                itemView.findViewById<TextView>(R.id.row_web_embed_title).visibility = View.VISIBLE
                                itemView.findViewById<TextView>(R.id.row_web_embed_title).text = result.title
                            }
                            if (result.description.isNullOrEmpty()) {
                                itemView.findViewById<TextView>(R.id.row_web_embed_text).visibility = View.GONE
                            } else {
                                itemView.findViewById<TextView>(R.id.row_web_embed_text).visibility = View.VISIBLE
                                itemView.findViewById<TextView>(R.id.row_web_embed_text).text = result.description
                            }
                            if (result.icon.isNullOrEmpty()) {
                                itemView.findViewById<ImageView>(R.id.row_web_embed_icon).visibility = View.GONE
                            } else {
                                itemView.findViewById<ImageView>(R.id.row_web_embed_icon).visibility = View.VISIBLE
                                imageLoader.loadImage(itemView.context, result.icon, itemView.findViewById<ImageView>(R.id.row_web_embed_icon))
                            }

                            // Unlike the oEmbed path, no ratio is set; the height is capped by the
                            // pre-draw listener below.
                            if (result.image != null) {
                                itemView.findViewById<ImageView>(R.id.row_web_embed_image).visibility = View.VISIBLE
                                // Limit the image height to its width once the view is laid out
                                itemView.findViewById<ImageView>(R.id.row_web_embed_image).viewTreeObserver.addOnPreDrawListener(
                                        object : ViewTreeObserver.OnPreDrawListener {
                                            // While width is still 0 it returns true, so drawing
                                            // goes on and the listener stays. Once width is known,
                                            // for example 1080, maxHeight becomes 1080, the
                                            // listener removes itself and returns false, which
                                            // cancels this draw so the next pass uses the new
                                            // limit.
                                            override fun onPreDraw(): Boolean {
                                                if (itemView.findViewById<ImageView>(R.id.row_web_embed_image).width > 0) {
                                                    itemView.findViewById<ImageView>(R.id.row_web_embed_image).maxHeight = itemView.findViewById<ImageView>(R.id.row_web_embed_image).width
                                                    itemView.findViewById<ImageView>(R.id.row_web_embed_image).viewTreeObserver.removeOnPreDrawListener(this)
                                                } else {
                                                    return true
                                                }
                                                return false
                                            }
                                        })
                                imageLoader.loadImage(itemView.context, result.image, itemView.findViewById<ImageView>(R.id.row_web_embed_image))
                            } else {
                                itemView.findViewById<ImageView>(R.id.row_web_embed_image).visibility = View.GONE
                            }

                            // Here publishedAt may be null; null and 0 both hide the date.
                            if (result.publishedAt == null || result.publishedAt == 0L) {
                                itemView.findViewById<TextView>(R.id.row_web_embed_date).visibility = View.GONE
                            } else {
                                itemView.findViewById<TextView>(R.id.row_web_embed_date).visibility = View.VISIBLE
                                itemView.findViewById<TextView>(R.id.row_web_embed_date).text = TikAmateurDateUtils.getDateTime(result.publishedAt)
                            }

                        }

                    }, client, Handler(itemView.context.mainLooper))
                }
            }

            // The listener is replaced on each bind, so it always forwards the ref of the row
            // bound last, with an empty string as the second argument.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (intentStarter != null) {
                        intentStarter.startIntent(webEmbed.ref, "")
                    }
                }

            })
            // Ripple setzen
            itemView.background = getSelectableDrawable(ContextCompat.getColor(itemView.context, R.color.main_color), ContextCompat.getColor(itemView.context, R.color.controller))
            // This must come after setOnClickListener, which makes a view clickable; clickability
            // then reflects whether both a starter and a ref exist.
            itemView.isClickable = intentStarter != null && webEmbed.ref != null
        }
    }
}
