/*
 * Renders a contact row as a horizontal strip of clickable icons, one per contact item. The
 * delegate accepts any row that is a contact row and inflates the given layout. Its view holder
 * rebuilds the strip on every bind. A click on an icon is reported to the intent starter together
 * with that icon's item.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.tickaroo.apimodel.IContactRow
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.tiklib.display.TikDimensionConverter
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder

class ContactRowAdapterDelegate @JvmOverloads constructor(
    activity: Activity, imageLoader: ITikImageLoader,
    intentStarter: ITikIntentStarter? = null,
    layoutResId: Int = R.layout.row_contact
) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, ContactRowAdapterDelegate.ContactRowViewHolder>(activity) {

    /**
     * Kept from the constructor so that onCreateViewHolder inflates the layout given by the
     * caller, or the default contact layout.
     */
    val layoutResId: Int
    val imageLoader: ITikImageLoader
    val intentStarter: ITikIntentStarter?

    init {
        this.layoutResId = layoutResId
        this.imageLoader = imageLoader
        this.intentStarter = intentStarter
    }

    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean {
        return item.row is IContactRow
    }

    override fun onCreateViewHolder(parent: ViewGroup): ContactRowViewHolder {
        val v = inflater.inflate(layoutResId, parent, false)
        return ContactRowViewHolder(v)
    }

    override fun onBindViewHolder(
        item: TikScreenItem,
        viewHolder: ContactRowViewHolder
    ) {
        viewHolder.bind(item.row as IContactRow, imageLoader, intentStarter)
    }

    class ContactRowViewHolder(itemView: View) : TikCardViewHolder(itemView) {

        /**
         * The item view is used as the icon container, so the root of the inflated layout must be
         * a LinearLayout; any other root fails the cast when the holder is created.
         */
        private val card: LinearLayout
        private val size: Int
        private val padding: Int
        private val lp: LinearLayout.LayoutParams

        init {
            card = itemView as LinearLayout
            // Worked sizes: each icon slot is 36 + 15 = 51 dp wide and 36 dp high. The 15 dp right
            // padding leaves a 36 by 36 dp area for the image and acts as the gap to the next
            // icon.
            size = TikDimensionConverter.dpToPx(card.context, 36)
            padding = TikDimensionConverter.dpToPx(card.context, 15)
            // A single LayoutParams instance is created per holder and shared by every icon it
            // adds.
            lp = LinearLayout.LayoutParams(size + padding, size)
        }

        fun bind(row: IContactRow, imageLoader: ITikImageLoader, intentStarter: ITikIntentStarter?) {
            // Holders are recycled, so the icons of the previously bound row are removed first;
            // otherwise they would remain next to the new ones.
            card.removeAllViews()
            val items = row.items
            // An empty item list leaves the strip with no children.
            for (i in 0 until items.size) {
                val icon = items[i]
                var iconItem = ImageView(card.context)
                imageLoader.loadImage(card.context, icon.icon, iconItem)
                iconItem.layoutParams = lp
                iconItem.setPadding(0,0,padding,0)
                iconItem.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(it: View) {
                        // With no intent starter, clicks are ignored; otherwise the click event is
                        // reported with this icon's own item, not with the whole row.
                        if(intentStarter != null){
                            intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT,icon)
                        }
                    }

                })
                card.addView(iconItem)
            }
        }
    }
}
