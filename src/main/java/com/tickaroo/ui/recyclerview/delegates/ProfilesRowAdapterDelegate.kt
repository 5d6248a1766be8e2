/*
 * Shows profile-like rows (user, location, tournament, team, organization) as a card with a round
 * image, a title and an optional subtitle. isForViewType claims an item when its row is one of
 * those five types. onCreateViewHolder inflates the configured layout, and onBindViewHolder hands
 * the row, the image loader and the intent starter to the view holder. The holder reads image,
 * title and subtitle from whichever type matches, fills the views, and reports a click event for
 * the row through the intent starter.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.support.annotation.LayoutRes
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tickaroo.apimodel.IAbstractRow
import com.tickaroo.apimodel.IImage
import com.tickaroo.apimodel.ILocationRow
import com.tickaroo.apimodel.IOrganizationRow
import com.tickaroo.apimodel.ITeamRow
import com.tickaroo.apimodel.ITournamentRow
import com.tickaroo.apimodel.IUserRow
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder
import de.hdodenhof.circleimageview.CircleImageView

class ProfilesRowAdapterDelegate @JvmOverloads constructor(
    activity: Activity,
    private val imageLoader: ITikImageLoader,
    private val intentStarter: ITikIntentStarter?,
    @LayoutRes private val layoutRes: Int = R.layout.row_profile
) :
    AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, ProfilesRowAdapterDelegate.ProfilesRowViewHolder>(activity) {

    override fun isForViewType(item: TikScreenItem, items: MutableList<out TikScreenItem>, position: Int): Boolean {
        // Keep this list in step with the branches of bindView. A type accepted here but missing
        // there falls into the else branch and shows an empty card.
        return (item.row is IUserRow) || (item.row is ILocationRow) || (item.row is ITeamRow) || (item.row is IOrganizationRow) || (item.row is ITournamentRow)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProfilesRowViewHolder {
        val v = inflater.inflate(layoutRes, parent, false)
        return ProfilesRowViewHolder(v)
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: ProfilesRowViewHolder) {
        val row = item.row
        // The row is passed on as IAbstractRow unchecked, because bindView's when picks the
        // concrete type itself.
        viewHolder.bindView(row, intentStarter, imageLoader)
    }

    class ProfilesRowViewHolder(itemView: View) : TikCardViewHolder(itemView) {

        fun bindView(profileRow: IAbstractRow, intentStarter: ITikIntentStarter?, imageLoader: ITikImageLoader) {
            with(itemView) {
                var name: String? = null
                var subtitle: String? = null
                var image: IImage? = null
                // Each branch reads the same three properties through the smart cast to its own
                // type. The first matching type wins for a row that implements several. The else
                // branch leaves all three null, so the image is cleared, the title is empty and
                // the subtitle is hidden.
                when (profileRow) {
                    is IUserRow -> {
                        image = profileRow.image
                        name = profileRow.title
                        subtitle = profileRow.subtitle
                    }
                    is ILocationRow -> {
                        image = profileRow.image
                        name = profileRow.title
                        subtitle = profileRow.subtitle
                    }
                    is ITournamentRow -> {
                        image = profileRow.image
                        name = profileRow.title
                        subtitle = profileRow.subtitle
                    }
                    is ITeamRow -> {
                        image = profileRow.image
                        name = profileRow.title
                        subtitle = profileRow.subtitle
                    }
                    is IOrganizationRow -> {
                        image = profileRow.image
                        name = profileRow.title
                        subtitle = profileRow.subtitle
                    }

                    else -> {}
                }
                // The URL is null when the row has no image, and the loader is still called for
                // that case. It leaves the view as it is then, so the previous row's image is
                // cleared first.
                findViewById<CircleImageView>(R.id.profile_image_user).setImageDrawable(null)
                imageLoader.loadImage(context, image?.imageUrl, findViewById<CircleImageView>(R.id.profile_image_user))

                // This is assigned even when name is null, so a recycled view does not keep the
                // previous row's title.
                findViewById<TextView>(R.id.profile_title).text = name

                // Null and "" both hide the subtitle with GONE, so it takes no space. The else
                // branch must set VISIBLE again because a recycled holder may have hidden it.
                if (subtitle.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.profile_subtitle).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.profile_subtitle).text = subtitle
                    findViewById<TextView>(R.id.profile_subtitle).visibility = View.VISIBLE
                }

                // The listener is set again on each bind so it captures the current row, not the
                // one bound before recycling. Without a clickContainer there is no click handling
                // at all.
                clickContainer?.setOnClickListener {
                    intentStarter?.didInteract(IUIEventWrapper.CLICK_EVENT, profileRow)
                }
                // This must come after setOnClickListener, which makes the view clickable on
                // Android. Only rows with a ref stay clickable.
                clickContainer?.isClickable = profileRow.ref != null
            }
        }
    }
}
