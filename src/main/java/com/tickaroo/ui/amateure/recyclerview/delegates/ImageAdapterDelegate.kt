/*
 * Shows an image row as a full-width ImageView built in code, sized by the image's ratio and
 * clickable only when its reference can be handled. The delegate accepts items whose row is an
 * IImageRow. It creates the ImageView with centre-crop scaling and a light grey background shown
 * behind the image, then passes its imageLoader and intentStarter into the nested holder. The
 * holder's bindView does the loading and the click wiring.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.tickaroo.apimodel.IImageRow
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.amateure.recyclerview.ext.getImageRatio
import com.tickaroo.ui.amateure.recyclerview.ext.setViewRatio
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate

class ImageAdapterDelegate
@JvmOverloads constructor(
        activity: Activity?,
        val imageLoader: ITikImageLoader,
        val intentStarter: ITikIntentStarter? = null
) : AbstractRowAdapterDelegate< TikScreenItem, TikScreenItem, ImageAdapterDelegate.ImageAdapterViewHolder >(activity)
{
    override fun isForViewType(item: TikScreenItem, items: MutableList< TikScreenItem >?, position: Int): Boolean
        = item.row is IImageRow

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: ImageAdapterViewHolder) {
        viewHolder.bindView(item.row as IImageRow)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ImageAdapterViewHolder {
        val image = ImageView(parent.context)

        image.scaleType = ImageView.ScaleType.CENTER_CROP
        // With adjustViewBounds and a WRAP_CONTENT height, the view can take its height from the
        // drawable's aspect ratio.
        image.adjustViewBounds = true
        image.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.grey_light))
        image.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ImageAdapterViewHolder(image, imageLoader, intentStarter)
    }

    class ImageAdapterViewHolder(
            itemView: View,
            val imageLoader: ITikImageLoader,
            val intentStarter: ITikIntentStarter?
        ) :
            RecyclerView.ViewHolder(itemView)
    {
        fun bindView(row: IImageRow) {
            (itemView as ImageView).apply {
                // A null image or an empty URL hides the row with GONE, so it takes no space in
                // the list.
                if (row.image?.imageUrl.isNullOrEmpty()) visibility = View.GONE
                else {
                    // The ratio is null when image or imageRatio is missing, and setViewRatio
                    // receives that null as it is.
                    val ratio = row.image?.imageRatio?.getImageRatio()
                    setViewRatio(ratio)

                    imageLoader.loadImage(context, row.image?.imageUrl, this)
                    visibility = View.VISIBLE

                    itemView.setOnClickListener { intentStarter?.didInteract(IUIEventWrapper.CLICK_EVENT, row) }
                    // Elvis binds tighter than &&, so this reads ref != null &&
                    // (isValidReftype(...) ?: false), and a null intentStarter gives false.
                    val isClickable =  row.ref != null && intentStarter?.isValidReftype(row.ref!!::class.java) ?: false
                    // setOnClickListener above marks the view clickable, so this assignment must
                    // come after it for a row without a valid ref to become non-clickable.
                    itemView.isClickable = isClickable
                }
            }
        }
    }
}
