/*
 * Shows a profile screen whose collapsing header is set up as a player, location or team header,
 * depending on the header type the screen model carries. setData hands the model to
 * DefaultFragment, then calls one of three private setters. Each setter sets the visibility of the
 * player container, the location image, the toolbar and the collapsing toolbar, then loads header
 * images through the configured image loader. The loading and error states hide those same views
 * and shrink the toolbar to zero height, so a later setData has to show them again. An app-bar
 * offset listener fades small header views in and out and turns pull-to-refresh on or off, and
 * activity results are dispatched by request code.
 */
package com.tickaroo.common.amateure.ui.defaults

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CollapsingToolbarLayout
import android.support.design.widget.CoordinatorLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.github.siyamed.shapeimageview.ShapeImageView
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.tickaroo.apimodel.IBackRef
import com.tickaroo.apimodel.ILocationProfileHeader
import com.tickaroo.apimodel.IPlayerProfileHeader
import com.tickaroo.apimodel.IProfileScreen
import com.tickaroo.apimodel.ITeamProfileHeader
import com.tickaroo.common.amateure.R
import com.tickaroo.common.amateure.ui.MainActivity
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.common.config.TikTickerConfig
import com.tickaroo.mediapicker.activities.MediaPickerActivity
import com.tickaroo.ui.amateure.recyclerview.ext.getImageRatio
import com.tickaroo.ui.amateure.recyclerview.ext.setViewRatio
import com.tickaroo.ui.amateure.recyclerview.ext.toPx
import com.tickaroo.ui.amateure.views.TikHexagonalTextView
import com.tickaroo.ui.model.media.SerializableMedia
import com.tickaroo.ui.model.screen.TikScreenModel
import com.tickaroo.ui.views.TikSlabBoldTextView

/**
 * Profile fragment built on DefaultFragment's hooks and annotated for the fragmentargs annotation
 * processor.
 */
@FragmentWithArgs
class DefaultWithHeaderFragment : DefaultFragment() {

    /**
     * All three header kinds share this layout, and every view lookup below relies on ids from it.
     */
    override fun getLayoutRes() = R.layout.fragment_profile_details

    /**
     * Records whether the small avatar and number are faded in, so the listener fades them out
     * only once after the bar leaves the fully collapsed position, not on every scroll step.
     */
    var animateAppBarLayout = false

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Offset is 0 when the bar is fully expanded and -totalScrollRange when it is fully
        // collapsed. For example, with a range of 300 and an offset of -300, the sum 300 + -300 is
        // 0, so the collapsed branch runs.
        getView().findViewById<AppBarLayout>(R.id.app_bar_layout).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, offset: Int) {

                // Requiring a range above 0 stops a bar that cannot scroll (range 0, offset 0)
                // from counting as collapsed.
                if (appBarLayout!!.totalScrollRange > 0 && appBarLayout.totalScrollRange + offset == 0) {
                    animateAppBarLayout = true
                    getView().findViewById<ShapeImageView>(R.id.profile_round_image_small).animate().alpha(1.0f).setDuration(600).start()
                    getView().findViewById<TextView>(R.id.profile_number_small).animate().alpha(1.0f).setDuration(600).start()
                } else if (animateAppBarLayout) {
                    animateAppBarLayout = false
                    getView().findViewById<ShapeImageView>(R.id.profile_round_image_small).animate().alpha(0.0f).setDuration(600).start()
                    getView().findViewById<TextView>(R.id.profile_number_small).animate().alpha(0.0f).setDuration(600).start()
                }

                // Pull to refresh is only possible while the app bar is fully expanded
                getView().findViewById<SwipeRefreshLayout>(R.id.pullToRefresh).isEnabled = offset == 0 && pullToRefreshAllowed
            }

        })
    }

    override fun setData(data: TikScreenModel?) {
        // The coordinator is assigned before super.setData, so it is already in place when the
        // base class runs.
        fabParent = view.findViewById<CoordinatorLayout>(R.id.coordinator_layout)
        super.setData(data)
        // Null data or a non-profile screen skips the header setup, and so does a header of any
        // other type, which matches no branch; the header views then keep their current state.
        if (data?.screen is IProfileScreen) {
            when ((data.screen as IProfileScreen).profileHeader) {
                is IPlayerProfileHeader -> {
                    setPlayerHeader((data.screen as IProfileScreen).profileHeader as IPlayerProfileHeader)
                }

                is ILocationProfileHeader -> {
                    setLocationHeader((data.screen as IProfileScreen).profileHeader as ILocationProfileHeader)
                }

                is ITeamProfileHeader -> {
                    setTeamHeader((data.screen as IProfileScreen).profileHeader as ITeamProfileHeader)
                }
            }
        }
    }

    override fun animateLoadingViewIn() {
        super.animateLoadingViewIn()
        // Hides both header variants and shrinks the toolbar to zero height while loading, so no
        // header from an earlier setData stays visible. animateErrorViewIn repeats the same steps.
        view.findViewById<RelativeLayout>(R.id.player_profile_header_container).visibility = View.GONE
        view.findViewById<ImageView>(R.id.location_profile_header).visibility = View.GONE
        view.findViewById<Toolbar>(R.id.toolbar).visibility = View.INVISIBLE
        view.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).visibility = View.GONE
        view.findViewById<Toolbar>(R.id.toolbar).layoutParams.height = 0
    }

    override fun animateErrorViewIn() {
        super.animateErrorViewIn()
        view.findViewById<RelativeLayout>(R.id.player_profile_header_container).visibility = View.GONE
        view.findViewById<ImageView>(R.id.location_profile_header).visibility = View.GONE
        view.findViewById<Toolbar>(R.id.toolbar).visibility = View.INVISIBLE
        view.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).visibility = View.GONE
        view.findViewById<Toolbar>(R.id.toolbar).layoutParams.height = 0
    }

    /**
     * Only RESULT_OK results are handled. Any other result code is ignored here, including for
     * 2002 and 3002, which then never reach the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1000 -> {
                    // If the picker yields no list, the unsupported-type toast is shown instead.
                    val mediaItems = MediaPickerActivity.getMediaItemSelected(data)

                    if (mediaItems != null) {
                        for (item in mediaItems) {
                        }
                    } else {
                        Toast.makeText(activity, R.string.library_unsupported_type, Toast.LENGTH_LONG).show()
                    }
                }
                2000 -> {
                    if (data != null) {
                        // Expects a SerializableMedia stored under "extra_media". A null intent or
                        // any other stored type leads to the default error toast.
                        val serializable = data.extras.getSerializable("extra_media")

                        if (serializable is SerializableMedia) {
                            val mediaItems = serializable.mediaItems
                            for (item in mediaItems) {
                            }
                        } else {
                            Toast.makeText(activity, R.string.error_text_default, Toast.LENGTH_LONG).show()
                        }
                    } else {
                        Toast.makeText(activity, R.string.error_text_default, Toast.LENGTH_LONG).show()
                    }
                }
                // These codes are passed on to DefaultFragment, but only after a RESULT_OK.
                2002, 3002 -> super.onActivityResult(requestCode, resultCode, data)
                // Follows the same path as 2000, but both failure cases show the video error text.
                3000 -> {
                    if (data != null) {
                        val serializable = data.extras.getSerializable("extra_media")

                        if (serializable is SerializableMedia) {
                            val mediaItems = serializable.mediaItems
                            for (item in mediaItems) {
                            }
                        } else {
                            Toast.makeText(activity, R.string.video_unknown_error, Toast.LENGTH_LONG).show()
                        }
                    } else {
                        Toast.makeText(activity, R.string.video_unknown_error, Toast.LENGTH_LONG).show()
                    }
                }
                else -> {
                    // For any other code, an IBackRef in the result with steps above 0 closes the
                    // host activity, unless that activity is MainActivity.
                    val serializableExtra = data?.extras?.getSerializable(TikTickerConfig.INTENT_EXTRA_ABSTRACT_REF)
                    if (serializableExtra is IBackRef) {
                        // Reads the same extra a second time; the IBackRef check above already
                        // guarantees the cast succeeds.
                        val ref = data?.extras?.getSerializable(TikTickerConfig.INTENT_EXTRA_ABSTRACT_REF)
                        if ((ref as IBackRef).steps > 0 && activity !is MainActivity) {
                            activity.finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Player variant: shows the player container, hides the shared location image and makes the
     * toolbar visible at 56 dp, converted to pixels.
     */
    private fun setPlayerHeader(playerHeader: IPlayerProfileHeader) {
        view.findViewById<RelativeLayout>(R.id.player_profile_header_container).visibility = View.VISIBLE
        view.findViewById<ImageView>(R.id.location_profile_header).visibility = View.GONE
        view.findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
        view.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).visibility = View.VISIBLE
        val layoutParams = view.findViewById<Toolbar>(R.id.toolbar).layoutParams
        // The toolbar's existing layout params are changed in place, which reverses the zero
        // height set by the loading, error and team paths.
        layoutParams.height = 56.toPx(activity)

        view.findViewById<TikSlabBoldTextView>(R.id.profile_name).text = playerHeader.title
        view.findViewById<TextView>(R.id.profile_position).text = playerHeader.subtitle
        // The shirt number goes to both the large hexagon and the small label that fades in when
        // the bar is collapsed.
        view.findViewById<TikHexagonalTextView>(R.id.profile_round_number).text = playerHeader.shirtNumber
        view.findViewById<TextView>(R.id.profile_number_small).text = playerHeader.shirtNumber

        // A null or empty number makes the hexagon INVISIBLE rather than GONE, so it keeps its
        // space in the layout.
        if (playerHeader.shirtNumber.isNullOrEmpty()) {
            view.findViewById<TikHexagonalTextView>(R.id.profile_round_number).visibility = View.INVISIBLE
        } else {
            view.findViewById<TikHexagonalTextView>(R.id.profile_round_number).visibility = View.VISIBLE
        }

        // The same image URL is loaded into the large and small round views. A missing image
        // passes a null URL to the loader.
        Tickaroo.getHttpConfig().imageLoader.loadImage(context, playerHeader.image?.imageUrl, view.findViewById<ImageView>(R.id.profile_round_image))
        Tickaroo.getHttpConfig().imageLoader.loadImage(context, playerHeader.image?.imageUrl, view.findViewById<ImageView>(R.id.profile_round_image_small))

        view.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).visibility = View.VISIBLE
    }

    /**
     * Location variant: uses the shared header image, puts the title on the collapsing toolbar and
     * gives the toolbar 32 dp content insets on both sides.
     */
    private fun setLocationHeader(locationHeader: ILocationProfileHeader) {
        view.findViewById<RelativeLayout>(R.id.player_profile_header_container).visibility = View.GONE
        view.findViewById<ImageView>(R.id.location_profile_header).visibility = View.VISIBLE
        view.findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
        view.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).visibility = View.VISIBLE
        val layoutParams = view.findViewById<Toolbar>(R.id.toolbar).layoutParams
        layoutParams.height = 56.toPx(activity)

        view.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).title = locationHeader.title
        view.findViewById<Toolbar>(R.id.toolbar).setContentInsetsAbsolute(32.toPx(context), 32.toPx(context))
        // Sizes the image view from the header's image ratio before the image loads. A missing
        // image or ratio passes null.
        view.findViewById<ImageView>(R.id.location_profile_header).setViewRatio(locationHeader.image?.imageRatio?.getImageRatio())
        Tickaroo.getHttpConfig().imageLoader.loadImage(context, locationHeader.image?.imageUrl, view.findViewById<ImageView>(R.id.location_profile_header))
    }

    /**
     * Team variant: uses the same image view as the location variant, but hides the toolbar and
     * gives it zero height, so only the image shows.
     */
    private fun setTeamHeader(teamHeader: ITeamProfileHeader) {
        view.findViewById<RelativeLayout>(R.id.player_profile_header_container).visibility = View.GONE
        view.findViewById<ImageView>(R.id.location_profile_header).visibility = View.VISIBLE
        view.findViewById<Toolbar>(R.id.toolbar).visibility = View.INVISIBLE
        view.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).visibility = View.VISIBLE
        view.findViewById<Toolbar>(R.id.toolbar).layoutParams.height = 0

        // Clearing the title matters because the views are reused across setData calls, and a
        // location title set earlier would otherwise remain.
        view.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).title = ""
        view.findViewById<Toolbar>(R.id.toolbar).setContentInsetsAbsolute(32.toPx(context), 32.toPx(context))
        view.findViewById<ImageView>(R.id.location_profile_header).setViewRatio(teamHeader.image?.imageRatio?.getImageRatio())
        Tickaroo.getHttpConfig().imageLoader.loadImage(context, teamHeader.image?.imageUrl, view.findViewById<ImageView>(R.id.location_profile_header))
    }

}
