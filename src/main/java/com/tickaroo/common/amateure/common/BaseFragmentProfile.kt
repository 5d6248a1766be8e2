/*
 * Shows a profile screen with a collapsing app bar above a list of screen items. setData stores
 * the model, fills the player, location or team header, hands the items to the adapter, stamps the
 * refresh date and then dispatches any new actions back to this fragment. Item taps in the adapter
 * come back through isValidReftype and startIntent, which pass references to the UI config and the
 * injected refHandler. An offset listener on the app bar fades a small avatar and number in when
 * the bar is fully collapsed. A keyboard-close request is stored as a flag and carried out on the
 * next resume.
 */
package com.tickaroo.common.amateure.common

import android.os.Bundle
import android.os.Handler
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CollapsingToolbarLayout
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.ralvilix.appkit.viewstate.fragment.CBFragmentMvpRecyclerViewViewState
import com.github.siyamed.shapeimageview.ShapeImageView
import com.hannesdorfmann.mosby.mvp.MvpPresenter
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView
import com.hannesdorfmann.mosby.mvp.viewstate.lce.data.RetainingLceViewState
import com.tickaroo.apimodel.IAbstractRef
import com.tickaroo.apimodel.ILocationProfileHeader
import com.tickaroo.apimodel.IPlayerProfileHeader
import com.tickaroo.apimodel.IProfileScreen
import com.tickaroo.apimodel.ITeamProfileHeader
import com.tickaroo.common.amateure.R
import com.tickaroo.common.amateure.common.ref.IRefHandler
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.common.model.action.ITikTriggerAction
import com.tickaroo.common.ticker.delegates.TikRefreshDelegate
import com.tickaroo.tiklib.keyboard.TikKeyboardUtils
import com.tickaroo.ui.amateure.recyclerview.adapter.ScreenItemsAmateureAdapter
import com.tickaroo.ui.amateure.recyclerview.ext.getImageRatio
import com.tickaroo.ui.amateure.recyclerview.ext.setViewRatio
import com.tickaroo.ui.amateure.recyclerview.ext.toPx
import com.tickaroo.ui.amateure.views.TikHexagonalTextView
import com.tickaroo.ui.model.screen.TikScreenModel
import com.tickaroo.ui.views.TikSlabBoldTextView

import java.util.Date

import javax.inject.Inject

import okhttp3.OkHttpClient

/**
 * Base for profile fragments; subclasses pick the view and presenter types, while the layout,
 * adapter, header binding and view state are fixed here.
 */
abstract class BaseFragmentProfile<V : MvpLceView<TikScreenModel>, P : MvpPresenter<V>>
    : CBFragmentMvpRecyclerViewViewState<TikScreenModel, V, P, ScreenItemsAmateureAdapter>(), ITikIntentStarter, ITikScreenActionDelegate {

    /**
     * Must be injected before createAdapter runs, because the adapter receives this client.
     */
    @Inject
    protected lateinit var client: OkHttpClient

    @Inject
    protected lateinit var refHandler: IRefHandler

    /**
     * Only its lastRefreshDate is touched here, set to the current time on every setData call.
     */
    protected var refreshDelegate: TikRefreshDelegate = TikRefreshDelegate()

    /**
     * Returned by getData so the retaining view state can hand the last model back; null until the
     * first setData.
     */
    var screenModel: TikScreenModel? = null

    /**
     * Set by setForceCloseKeyboard and cleared in onResume after the keyboard is hidden, so each
     * request hides the keyboard once.
     */
    private var closeKeyboardOnResume: Boolean = false

    /**
     * -1 means no load-more row is pending; any value above -1 is the row to remove when the next
     * model arrives unchanged, and setData always resets it.
     */
    protected var loadMoreButtonPosition = -1

    /**
     * True while the small avatar and number are faded in, so the fade-out runs only after a
     * fade-in and not on every scroll offset.
     */
    var animateAppBarLayout = false

    override fun getLayoutRes(): Int = R.layout.fragment_profile_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment instance survives configuration changes, so fields such as screenModel and
        // the flags keep their values.
        retainInstance = true
    }

    override fun onResume() {
        super.onResume()

        if (closeKeyboardOnResume) {
            // The hide runs 300 ms after resume through a main-thread Handler.
            Handler().postDelayed({ TikKeyboardUtils.hideKeyboard(contentView) }, 300)
            closeKeyboardOnResume = false
        }
    }

    override fun createAdapter(): ScreenItemsAmateureAdapter {
        // Passing this as both delegate and intent starter sends item actions and reference taps
        // back into this fragment.
        return ScreenItemsAmateureAdapter(activity, screenActionDelegate = this, intentStarter = this, client = client)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fade the small avatar and number in once the app bar is fully collapsed, and out again when it expands
        this.view.findViewById<AppBarLayout>(R.id.app_bar_layout).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            if (appBarLayout.totalScrollRange > 0 && appBarLayout.totalScrollRange + i == 0) {
                animateAppBarLayout = true
                this.view.findViewById<ShapeImageView>(R.id.profile_round_image_small).animate().alpha(1F).setDuration(600).start()
                this.view.findViewById<TextView>(R.id.profile_number_small).animate().alpha(1F).setDuration(600).start()
            } else if (animateAppBarLayout) {
                animateAppBarLayout = false
                this.view.findViewById<ShapeImageView>(R.id.profile_round_image_small).animate().alpha(0F).setDuration(600).start()
                this.view.findViewById<TextView>(R.id.profile_number_small).animate().alpha(0F).setDuration(600).start()
            }
        })
    }

    override fun isValidReftype(ref: Class<out IAbstractRef>?): Boolean {
        return Tickaroo.getUiConfig().isRefAllowed(ref)
    }

    override fun startIntent(ref: IAbstractRef?, title: String?) {
        refHandler.handleRef(ref, title)
    }

    override fun getData(): TikScreenModel? = this.screenModel

    /**
     * Retaining state keeps the model object itself rather than writing it to a Bundle.
     */
    override fun createViewState(): RetainingLceViewState<TikScreenModel, V> = RetainingLceViewState()

    override fun setData(data: TikScreenModel?) {
        this.screenModel = data
        // Only profile screens get a header; any other header type leaves the header views as they
        // were.
        if (data != null && data.screen is IProfileScreen) {
            val profileHeader = (data.screen as IProfileScreen).profileHeader
            if (profileHeader is IPlayerProfileHeader) {
                this.setPlayerHeader(profileHeader = profileHeader)
            } else if (profileHeader is ILocationProfileHeader) {
                this.setLocationHeader(locationHeader = profileHeader)
            } else if (profileHeader is ITeamProfileHeader) {
                this.setTeamHeader(teamHeader = profileHeader)
            }
        }

        // Items are replaced even when data is null, so a null model passes null to the adapter.
        adapter.setItems(data?.screenItems)
        adapter.notifyDataSetChanged()
        refreshDelegate.lastRefreshDate = Date()

        // A null model makes isUpdated == false evaluate to false, so it takes the full-refresh
        // branch.
        if (loadMoreButtonPosition > -1 && data?.isUpdated == false) {
            adapter.notifyItemRemoved(loadMoreButtonPosition)
        } else {
            adapter.notifyDataSetChanged()
        }
        loadMoreButtonPosition = -1

        // Actions are dispatched after the adapter holds the new items, with this fragment as the
        // delegate.
        handleActions(data?.newActions)
    }

    private fun setPlayerHeader(profileHeader: IPlayerProfileHeader) {
        // The player layout shows the round-avatar container and hides the wide image header used
        // by location and team.
        view.findViewById<RelativeLayout>(R.id.player_profile_header_container).visibility = View.VISIBLE
        view.findViewById<ImageView>(R.id.location_profile_header).visibility = View.GONE
        view.findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
        view.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).visibility = View.VISIBLE

        // Restores a 56 dp toolbar height, because the team header sets it to 0.
        view.findViewById<Toolbar>(R.id.toolbar).layoutParams.height = 56.toPx(activity)
        view.findViewById<TikSlabBoldTextView>(R.id.profile_name).text = profileHeader.title
        view.findViewById<TextView>(R.id.profile_position).text = profileHeader.subtitle
        view.findViewById<TikHexagonalTextView>(R.id.profile_round_number).text = profileHeader.shirtNumber

        view.findViewById<TextView>(R.id.profile_number_small).text = profileHeader.shirtNumber

        // INVISIBLE keeps the space of the hexagon when there is no shirt number; the small number
        // is still set, even if empty.
        if (profileHeader.shirtNumber.isNullOrEmpty()) {
            view.findViewById<TikHexagonalTextView>(R.id.profile_round_number).visibility = View.INVISIBLE
        } else {
            view.findViewById<TikHexagonalTextView>(R.id.profile_round_number).visibility = View.VISIBLE
        }


        // The same URL is loaded into both the large avatar and the small one that fades in when
        // collapsed.
        Tickaroo.getHttpConfig().imageLoader.loadImage(context, profileHeader.image?.imageUrl, view.findViewById<ShapeImageView>(R.id.profile_round_image))
        Tickaroo.getHttpConfig().imageLoader.loadImage(context, profileHeader.image?.imageUrl, view.findViewById<ShapeImageView>(R.id.profile_round_image_small))

        view.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).visibility = View.VISIBLE
    }

    private fun setLocationHeader(locationHeader: ILocationProfileHeader) {
        view.findViewById<RelativeLayout>(R.id.player_profile_header_container).visibility = View.GONE
        view.findViewById<ImageView>(R.id.location_profile_header).visibility = View.VISIBLE
        view.findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
        view.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).visibility = View.VISIBLE

        view.findViewById<Toolbar>(R.id.toolbar).layoutParams.height = 56.toPx(activity)
        view.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).title = locationHeader.title
        // Insets of 32 dp on both sides of the toolbar, so the title is not placed right at the
        // edge.
        view.findViewById<Toolbar>(R.id.toolbar).setContentInsetsAbsolute(32.toPx(context), 32.toPx(context))

        // The aspect ratio is applied before the image loads, so the view has its final shape; a
        // null ratio is passed on as is.
        view.findViewById<ImageView>(R.id.location_profile_header).setViewRatio(locationHeader.image?.imageRatio?.getImageRatio())
        Tickaroo.getHttpConfig().imageLoader.loadImage(context, locationHeader.image?.imageUrl, view.findViewById<ImageView>(R.id.location_profile_header))
    }

    private fun setTeamHeader(teamHeader: ITeamProfileHeader) {
        view.findViewById<RelativeLayout>(R.id.player_profile_header_container).visibility = View.GONE
        view.findViewById<ImageView>(R.id.location_profile_header).visibility = View.VISIBLE
        // The team header shows only the image: the toolbar is hidden, its height is set to 0 and
        // the title is emptied.
        view.findViewById<Toolbar>(R.id.toolbar).visibility = View.INVISIBLE
        view.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).visibility = View.VISIBLE

        view.findViewById<Toolbar>(R.id.toolbar).layoutParams.height = 0
        view.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).title = ""
        view.findViewById<Toolbar>(R.id.toolbar).setContentInsetsAbsolute(32.toPx(context), 32.toPx(context))

        view.findViewById<ImageView>(R.id.location_profile_header).setViewRatio(teamHeader.image?.imageRatio?.getImageRatio())
        Tickaroo.getHttpConfig().imageLoader.loadImage(context, teamHeader.image?.imageUrl, view.findViewById<ImageView>(R.id.location_profile_header))
    }

    /**
     * A null list does nothing; otherwise actions run one by one in list order.
     */
    private fun handleActions(actions: List<ITikTriggerAction<*>>?) {
        if (actions != null) {
            for (action in actions) {
                action.dispatch(this)
            }
        }
    }

    override fun getRecyclerView(): RecyclerView {
        // The layout's content view must be a RecyclerView, or this cast throws.
        return contentView as RecyclerView
    }

    /**
     * Anchor lookup is left to the adapter, which holds the current items.
     */
    override fun getPositionForAnchor(anchorId: String?): Int {
        return adapter.getPositionForAnchor(anchorId)
    }

    /**
     * Only sets the flag; the keyboard is hidden on the next onResume.
     */
    override fun setForceCloseKeyboard() {
        closeKeyboardOnResume = true
    }

    companion object {
        val LOG_TAG = BaseFragmentProfile::class.java.canonicalName
    }

}
