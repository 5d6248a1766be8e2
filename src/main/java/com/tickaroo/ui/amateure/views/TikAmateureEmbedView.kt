/*
 * Fills an inflated link-preview card (title, description, domain line, image) from either an API
 * embed model or an embed result. Both setters follow the same path: they add a top margin when
 * the view already has margin layout params, fill the text fields, pass an image URL to the
 * optional image loader, and tint the title when the data carries a parseable color. A null input
 * goes to setError instead. A tint stays on the title until resetColors runs again, and
 * resetColors runs only at construction.
 */
package com.tickaroo.ui.amateure.views

import android.content.Context
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.tickaroo.apimodel.IOEmbed
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.tiklib.string.TikStringUtils
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.amateure.recyclerview.ext.getImageRatio
import com.tickaroo.ui.amateure.recyclerview.ext.setViewRatio
import com.tickaroo.ui.amateure.recyclerview.ext.toPx
import com.tickaroo.ui.recyclerview.utils.embed.TikEmbedResult
import com.tickaroo.ui.views.TikSlabBoldTextView
import com.tickaroo.ui.views.TikSlabRegularTextView

class TikAmateureEmbedView(context: Context) : LinearLayout(context) {

    /**
     * When this is null, the setters fill text but load no image, so it must be assigned before
     * setEmbedIoObject or setEmbedObject is called.
     */
    var imageLoader: ITikImageLoader? = null


    init {
        LayoutInflater.from(context).inflate(R.layout.amateur_embed_view, this, true)
        orientation = LinearLayout.VERTICAL

        // Gives the title its default content color and the card its background before any data
        // arrives.
        resetColors()
    }

    fun setEmbedIoObject(embed: IOEmbed?) {

        // The top margin is applied only if layoutParams is already a MarginLayoutParams. Before
        // the view is given params, the cast yields null and no margin is set.
        if (embed != null) {

            (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 5.toPx(context)

            findViewById<TikSlabBoldTextView>(R.id.embed_view_title).text = embed.title
            findViewById<TikSlabRegularTextView>(R.id.embed_view_subtitle).text = embed.descriptionText
            // Falls back to the provider name only when domainName is null, so an empty domain
            // string is still shown as empty.
            findViewById<TextView>(R.id.embed_view_domain).text = if (embed.domainName != null) embed.domainName else embed.providerName

            // Prefers the embed's direct image URL and falls back to the nested image object's
            // URL.
            imageLoader?.loadImage(context, embed.imageUrl ?: embed.imageObject?.imageUrl, findViewById<ImageView>(R.id.embed_view_image))

            // Null whenever there is no image object or ratio, and that null is still passed to
            // setViewRatio.
            val ratio = embed.imageObject?.imageRatio?.getImageRatio()
            findViewById<ImageView>(R.id.embed_view_image).setViewRatio(ratio)


            if (TikStringUtils.isNotEmpty(embed.color)) {
                try {
                    // parseColor throws IllegalArgumentException for strings it cannot read. The
                    // catch below absorbs it, so the title keeps whatever color it had.
                    val color = Color.parseColor(embed.color)
                    findViewById<TikSlabBoldTextView>(R.id.embed_view_title).setTextColor(color)
                } catch (e: IllegalArgumentException) {
                }
            }


        } else {
            setError()
        }


    }

    /**
     * Same flow as setEmbedIoObject, but it never calls setViewRatio, so the image keeps any ratio
     * set earlier.
     */
    fun setEmbedObject(result: TikEmbedResult?) {

        if (result != null) {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 5.toPx(context)

            findViewById<TikSlabBoldTextView>(R.id.embed_view_title).setText(result.title)
            findViewById<TikSlabRegularTextView>(R.id.embed_view_subtitle).text = result.description
            findViewById<TextView>(R.id.embed_view_domain).text = if (result.domain != null) result.domain else result.providerName

            imageLoader?.loadImage(context, result.image, findViewById<ImageView>(R.id.embed_view_image))

            if (TikStringUtils.isNotEmpty(result.color)) {
                try {
                    val color = Color.parseColor(result.color)
                    findViewById<TikSlabBoldTextView>(R.id.embed_view_title).setTextColor(color)
                } catch (e: IllegalArgumentException) {
                }
            }

        } else {
            setError()
        }
    }


    fun setError() {

    }

    /**
     * Only the title color is reset here. Subtitle and domain colors are never changed by the
     * setters.
     */
    fun resetColors() {
        findViewById<TikSlabBoldTextView>(R.id.embed_view_title).setTextColor(ContextCompat.getColor(context, com.tickaroo.ui.R.color.textColor_content))

        setBackgroundResource(R.drawable.amateur_embed_background)
    }
}
