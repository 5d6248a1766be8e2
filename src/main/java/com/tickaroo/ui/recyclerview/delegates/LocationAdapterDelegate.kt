/*
 * Shows a location row in a recycler list as a title, a subtitle, a static map image for its
 * coordinates and a set of tappable action tags. isForViewType claims items whose row is an
 * ILocationMetaRow. onCreateViewHolder inflates the configured layout and gives the holder the
 * image loader and intent starter. onBindViewHolder casts the row and passes it, with the screen
 * action delegate, to the holder's bind. Holders are recycled, so bind clears the action container
 * first and then rebuilds it.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.support.annotation.LayoutRes
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView
import com.google.android.flexbox.FlexboxLayout
import com.tickaroo.apimodel.ILocationMetaRow
import com.tickaroo.apimodel.IRubikMenuAction
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder
import com.tickaroo.ui.recyclerview.utils.map.TikMapOptions
import com.tickaroo.ui.recyclerview.utils.map.TikMapsUtil
import com.tickaroo.ui.views.TikTagView

/**
 * Adapterdelegate for a locationRow
 */
class LocationAdapterDelegate @JvmOverloads constructor(
    activity: Activity?,
    private val screenActionDelegate: ITikScreenActionDelegate?,
    val imageLoader: ITikImageLoader,
    val intentStarter: ITikIntentStarter? = null,
    @LayoutRes val layoutResId: Int = R.layout.row_meta_location
) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, LocationAdapterDelegate.LocationMetaViewHolder>(activity) {

    /**
     * Only the runtime type of the row decides; the list and position are not used.
     */
    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>?, position: Int): Boolean = item.row is ILocationMetaRow

    override fun onCreateViewHolder(parent: ViewGroup): LocationMetaViewHolder {
        // The parent supplies layout params only; passing false leaves attaching the view to the
        // RecyclerView.
        return LocationMetaViewHolder(inflater.inflate(layoutResId, parent, false), imageLoader, intentStarter)
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: LocationMetaViewHolder) {
        item.row.let {
            // The cast depends on isForViewType having matched this item; a row of any other type
            // would throw ClassCastException here.
            viewHolder.bind(it as ILocationMetaRow, screenActionDelegate)
        }
    }

    class LocationMetaViewHolder(itemView: View, val imageLoader: ITikImageLoader?, val intentStarter: ITikIntentStarter?) : TikCardViewHolder(itemView) {

        fun bind(locationRow: ILocationMetaRow, screenActionDelegate: ITikScreenActionDelegate?) {
            // remove all actions left from a previous bind
            itemView.findViewById<FlexboxLayout>(R.id.row_meta_action_container).removeAllViews()
            itemView.findViewById<TextView>(R.id.ticker_row_location_name).text = locationRow.title
            itemView.findViewById<TextView>(R.id.ticker_row_location_place).text = locationRow.subtitle
            itemView.isClickable = (intentStarter != null)
            // A tap hands the whole row to the intent starter; when there is no starter, the safe
            // call makes the tap do nothing.
            itemView.setOnClickListener {
                intentStarter?.didInteract(IUIEventWrapper.CLICK_EVENT, locationRow)
            }

            // The map image comes from default display options built from the row's lat and lng,
            // using the application context rather than the view's context.
            TikMapsUtil.loadMap(imageLoader, itemView.findViewById<PorterShapeImageView>(R.id.ticker_row_location_map),
                TikMapOptions.getDefaultForDisplay(locationRow.lat, locationRow.lng, itemView.context.applicationContext))

            // Tags are added only when there is a delegate to receive their clicks and at least
            // one action; otherwise the container stays empty after the reset above.
            if (screenActionDelegate != null && locationRow.actions.isNullOrEmpty().not()) {
                locationRow.actions?.let {
                    for (action in it) {
                        val actionView = TikTagView(itemView.context)
                        // Every action must be an IRubikMenuAction, or the cast throws.
                        actionView.setAction(action as IRubikMenuAction)
                        actionView.setOnClickListener {
                            // Each listener captures its own loop action, so a tap reports the tag
                            // that was tapped.
                            screenActionDelegate.didInteract(IUIEventWrapper.CLICK_EVENT, action)
                        }
                        itemView.findViewById<FlexboxLayout>(R.id.row_meta_action_container).addView(actionView)
                    }
                }
            }
        }
    }
}
