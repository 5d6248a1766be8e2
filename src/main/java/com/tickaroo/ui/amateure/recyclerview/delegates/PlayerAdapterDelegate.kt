/*
 * Shows player rows, and location rows with no latitude, in a RecyclerView, using one shared
 * profile layout. isForViewType decides which items this delegate takes. onCreateViewHolder
 * inflates the chosen layout into a ProfileViewHolder, and onBindViewHolder passes the row to
 * bindView. bindView fills in the name, the optional subtitle, the shirt number and the image.
 * Each holder keeps a single SingleClickListener across recycling, and every bind swaps in a click
 * function that reports the row currently bound.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.github.siyamed.shapeimageview.ShapeImageView
import com.tickaroo.apimodel.IAbstractRow
import com.tickaroo.apimodel.ILocationRow
import com.tickaroo.apimodel.IPlayerRow
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.tickaroo.ui.amateure.common.SingleClickListener
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate
import com.tickaroo.ui.views.TikSlabBoldTextView

class PlayerAdapterDelegate @JvmOverloads constructor(
    activity: Activity,
    val imageLoader: ITikImageLoader,
    val intentStarter: ITikIntentStarter? = null,
    val layoutResId: Int = R.layout.row_player
) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, PlayerAdapterDelegate.ProfileViewHolder>(activity) {

    /**
     * Player rows are always taken. A location row is taken only when lat is null or empty: lat ""
     * returns true, while lat "48.1" falls through to false, leaving that row to another delegate.
     */
    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>?, position: Int): Boolean {
        if (item.row is IPlayerRow) {
            return true
        } else {
            // Location rows without coordinates are shown like profile rows
            if (item.row is ILocationRow) {
                if ((item.row as? ILocationRow)?.lat.isNullOrEmpty())
                    return true
            }
        }
        return false
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProfileViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        val view = inflater.inflate(layoutResId, parent, false)
        return ProfileViewHolder(view, imageLoader, intentStarter)
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: ProfileViewHolder) {
        // The cast holds because isForViewType only accepts IPlayerRow or ILocationRow rows, and
        // bindView branches on which one it got.
        viewHolder.bindView(item.row as IAbstractRow)
    }

    class ProfileViewHolder(
            itemView: View,
            val imageLoader: ITikImageLoader,
            val intentStarter: ITikIntentStarter?
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Created once per holder and reused on every bind, so a recycled view keeps the same
         * listener object and only its click function changes.
         */
        private val singleClickListener = SingleClickListener()

        fun bindView(playerRow: IAbstractRow) {
            if (playerRow is IPlayerRow) {
                itemView.findViewById<TextView>(R.id.row_profile_name).setText(playerRow.title)

                // An empty or null subtitle collapses the info line with GONE. The else branch
                // sets VISIBLE again because a recycled holder may have been hidden by an earlier
                // bind.
                if (playerRow.subtitle.isNullOrEmpty()) {
                    itemView.findViewById<TextView>(R.id.row_profile_info).visibility = View.GONE
                } else {
                    itemView.findViewById<TextView>(R.id.row_profile_info).setText(playerRow.subtitle)
                    itemView.findViewById<TextView>(R.id.row_profile_info).visibility = View.VISIBLE
                }

                itemView.findViewById<TikSlabBoldTextView>(R.id.row_profile_shirt_number).setText(playerRow.shirtNumber)
                // Visibility is restored here because binding a location row into the same
                // recycled holder sets the shirt number to GONE.
                itemView.findViewById<TikSlabBoldTextView>(R.id.row_profile_shirt_number).visibility = View.VISIBLE

                // With no URL the bitmap is cleared, so a recycled holder does not keep the
                // previous row's picture.
                if (playerRow.image?.imageUrl.isNullOrEmpty()) {
                    itemView.findViewById<ShapeImageView>(R.id.row_profile_image).setImageBitmap(null)
                } else {
                    imageLoader.loadImage(itemView.context, playerRow.image!!.imageUrl, itemView.findViewById<ShapeImageView>(R.id.row_profile_image))
                }

                // setOnClickListener makes the view clickable, so isClickable has to be set after
                // it. A row only ends up clickable when both an intentStarter and a ref exist.
                itemView.setOnClickListener(singleClickListener)
                singleClickListener.setClickFunction { intentStarter?.didInteract(IUIEventWrapper.CLICK_EVENT, playerRow) }
                itemView.isClickable = intentStarter != null && playerRow.ref != null

            } else if (playerRow is ILocationRow) {
                itemView.findViewById<TextView>(R.id.row_profile_name).setText(playerRow.title)

                if (playerRow.subtitle.isNullOrEmpty()) {
                    itemView.findViewById<TextView>(R.id.row_profile_info).visibility = View.GONE
                } else {
                    itemView.findViewById<TextView>(R.id.row_profile_info).setText(playerRow.subtitle)
                    itemView.findViewById<TextView>(R.id.row_profile_info).visibility = View.VISIBLE
                }

                itemView.findViewById<TextView>(R.id.row_profile_name).setText(playerRow.title)
                itemView.findViewById<TextView>(R.id.row_profile_info).setText(playerRow.subtitle)
                // Location rows have no shirt number, so that view is hidden.
                itemView.findViewById<TikSlabBoldTextView>(R.id.row_profile_shirt_number).visibility = View.GONE
                // The image is cleared before the optional load, so a location row without an
                // image shows none, not the picture from the last bind.
                itemView.findViewById<ShapeImageView>(R.id.row_profile_image).setImageBitmap(null)
                playerRow.image?.let {
                    imageLoader.loadImage(itemView.context, playerRow.image!!.imageUrl, itemView.findViewById<ShapeImageView>(R.id.row_profile_image))
                }

                // The same click wiring as for player rows, with isClickable again set after the
                // listener so it wins.
                itemView.setOnClickListener(singleClickListener)
                singleClickListener.setClickFunction { intentStarter?.didInteract(IUIEventWrapper.CLICK_EVENT, playerRow) }
                itemView.isClickable = intentStarter != null && playerRow.ref != null

            }
        }
    }
}
