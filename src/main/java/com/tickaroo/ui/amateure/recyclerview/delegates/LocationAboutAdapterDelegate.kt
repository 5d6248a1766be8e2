/*
 * Shows location rows as a card with a static map image, a title, a subtitle and, for meta
 * location rows, a strip of action tags. The delegate accepts every meta location row, and plain
 * location rows only when they have a non-empty latitude. It inflates the layout and hands each
 * row to the holder's bindView. Binding loads the map from the row's coordinates, makes a tap on
 * the card open a geo intent, and fills the texts. Taps on the tags are reported to the screen
 * action delegate passed to bindView.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.support.annotation.LayoutRes
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.google.android.flexbox.FlexboxLayout
import com.tickaroo.apimodel.IAbstractRow
import com.tickaroo.apimodel.IGeocodeable
import com.tickaroo.apimodel.ILocationMetaRow
import com.tickaroo.apimodel.ILocationRow
import com.tickaroo.apimodel.IRubikMenuAction
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate
import com.tickaroo.ui.recyclerview.utils.map.TikMapOptions
import com.tickaroo.ui.recyclerview.utils.map.TikMapsUtil
import com.tickaroo.ui.views.TikTagView

class LocationAboutAdapterDelegate @JvmOverloads constructor(activity: Activity?,
                                    val imageLoader: ITikImageLoader,
                                    val intentStarter: ITikScreenActionDelegate? = null,
                                    @LayoutRes val layoutResId: Int = R.layout.row_meta_location_about) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, LocationAboutAdapterDelegate.LocationAboutViewHolder>(activity) {

 override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>?, position: Int): Boolean {
        // plain location rows are only shown when they carry a latitude
        if (item.row is ILocationMetaRow) {
            return true
        } else if (item.row !is ILocationRow) {
            return false
        } else {
            // Elvis binds tighter than the comparison, so a null latitude counts as length 0: a
            // null or empty lat gives false, and any non-empty string gives true.
            return (item.row as? ILocationRow)?.lat?.length ?: 0 > 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): LocationAboutViewHolder {
        val view = inflater.inflate(layoutResId, parent, false)
        // The holder gets the same delegate as its intent starter, but only uses it to decide
        // whether the card is clickable; clicks go through the delegate handed to bindView.
        return LocationAboutViewHolder(view, imageLoader, intentStarter)
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: LocationAboutViewHolder) {
        // Throws ClassCastException if the row does not implement IGeocodeable.
        viewHolder.bindView(item.row as IGeocodeable,intentStarter)
    }

    class LocationAboutViewHolder(itemView: View,val imageLoader: ITikImageLoader?,val intentStarter: ITikIntentStarter?) : TikCardViewHolder(itemView){
        fun bindView(locationRow: IGeocodeable,screenActionDelegate : ITikScreenActionDelegate?) {
            val lat = locationRow.lat
            val lng = locationRow.lng
            val context = itemView.context
            val tikMapOptions = TikMapOptions(lat,lng,"mapbox.satellite",TikMapOptions.ZOOM_DEFAULT_DISPLAY, context)
            // The latitude offset is computed from the zoom level and a fraction of 0.10.
            tikMapOptions.latExtra = TikMapsUtil.getLatExtra(tikMapOptions.zoomlevel, 0.10f)
            TikMapsUtil.loadMap(imageLoader,itemView.findViewById<ImageView>((R.id.ticker_row_location_map)), tikMapOptions)
            // A new listener is set on every bind; it reads the row's coordinates when tapped and
            // starts nothing if no activity resolves the geo intent.
            itemView.setOnClickListener {
                val mapIntent = TikMapsUtil.createGeoIntent(locationRow.lat,locationRow.lng,"")
                if (mapIntent.resolveActivity(screenActionDelegate?.activity?.packageManager) != null) {
                    screenActionDelegate?.activity?.startActivity(mapIntent)
                }
            }
            if (locationRow is ILocationMetaRow) {
                // bindLocation clears the action container, so it must run before the tags are
                // added, or a recycled holder would keep the previous row's tags.
                bindLocation(locationRow.title, locationRow.subtitle, locationRow)
                val actions = locationRow.actions
                // With no delegate, or with no actions, the container stays empty because
                // bindLocation has just cleared it.
                if (screenActionDelegate != null && actions != null && !actions.isEmpty()) {
                    for (rubikMenuAction in actions) {
                        val rubikActionView = TikTagView(itemView.context)
                        rubikActionView.setAction(rubikMenuAction as IRubikMenuAction)
                        rubikActionView.setOnClickListener({ it ->
                            screenActionDelegate.didInteract(IUIEventWrapper.CLICK_EVENT, rubikMenuAction)
                        })
                        itemView.findViewById<FlexboxLayout>(R.id.row_meta_action_container).addView(rubikActionView)
                    }
                }
            } else if (locationRow is ILocationRow) {
                bindLocation(locationRow.title, locationRow.subtitle, locationRow)
            }
        }

        private fun bindLocation(title: String, subtitle: String, locationRow: IAbstractRow) {
            itemView.findViewById<FlexboxLayout>(R.id.row_meta_action_container).removeAllViews()
            itemView.findViewById<TextView>(R.id.ticker_row_location_name).text = title
            itemView.findViewById<TextView>(R.id.ticker_row_location_place).text = subtitle
            // Runs after setOnClickListener, which makes the view clickable, so this line decides
            // the final state: without an intent starter the card ignores taps.
            itemView.isClickable = intentStarter != null
        }
    }
}
