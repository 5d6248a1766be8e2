/*
 * Shows a ticker screen with a two-opponent scoreboard header above the inherited adapter list,
 * and handles load-more requests from that list. On each setData the base class handles the model
 * first, then the TickerShowScreen's multi-scoreboard sets the score view, names, images, live or
 * start-date text and affiliation headline. A load-more click records the button position, which
 * drives isLoadingMore, and asks the presenter for more items.
 */
package com.tickaroo.common.amateure.ui.ticker

import android.support.annotation.LayoutRes
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.ILiveState
import com.tickaroo.apimodel.IMultiScoreboard
import com.tickaroo.apimodel.android.TickerShowScreen
import com.tickaroo.common.amateure.R
import com.tickaroo.common.amateure.ui.defaults.DefaultFragment
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.ui.amateure.recyclerview.adapter.ScreenItemsAmateureAdapter
import com.tickaroo.ui.amateure.recyclerview.ext.toPx
import com.tickaroo.ui.amateure.utils.TikAmateurDateUtils
import com.tickaroo.ui.amateure.views.TikDigitalScoreView
import com.tickaroo.ui.model.screen.TikScreenModel
import com.tickaroo.ui.recyclerview.delegates.LoadMoreAdapterDelegate

@FragmentWithArgs
open class TickerFragment : DefaultFragment(), LoadMoreAdapterDelegate.ILoadMoreAdapterDelegateListener {

    /**
     * Loading counts as active while a load-more button position is recorded, meaning any value
     * above -1.
     */
    override val isLoadingMore: Boolean
        get() = loadMoreButtonPosition > -1

    override fun getLayoutRes(): Int? = layoutResPrimitive

    /**
     * Open so that subclasses can supply another layout, and getLayoutRes returns whatever this
     * yields.
     */
    protected open val layoutResPrimitive: Int
        @LayoutRes
        get() = R.layout.fragment_ticker_summary

    /**
     * This fragment is passed to the adapter as the screen action delegate and as the intent
     * starter.
     */
    override fun createAdapter(): ScreenItemsAmateureAdapter {
        return ScreenItemsAmateureAdapter(activity, this, screenActionDelegate = this, intentStarter = this, client = client)
    }

    override fun setData(data: TikScreenModel?) {
        super.setData(data)

        (view.findViewById<View>(R.id.scores_date) as TextView).text = ""

        // Both casts are unchecked, so data whose screen is not a TickerShowScreen with an
        // IMultiScoreboard, or null data, throws here.
        val scores = (data?.screen as TickerShowScreen).scoreboard as IMultiScoreboard
        //set scoreview data
        view.findViewById<TikDigitalScoreView>(R.id.scores).setScores(scores)
        view.findViewById<TikDigitalScoreView>(R.id.scores).setSize(1.35f)

        //set opponent infos
        view.findViewById<TextView>(R.id.score_opponent_left).text = scores.opponent1?.title
        view.findViewById<TextView>(R.id.score_opponent_right).text = scores.opponent2?.title

        //set opponent images
        if (scores.opponent1?.image != null) {
            Tickaroo.getHttpConfig().imageLoader.loadImage(activity, scores.opponent1?.image?.imageUrl,
                    view.findViewById<ImageView>(R.id.score_image_left))
            view.findViewById<ImageView>(R.id.score_image_left).visibility = View.VISIBLE
        } else {
            view.findViewById<ImageView>(R.id.score_image_left).visibility = View.GONE

            // Without an image, the name gets a top margin of -4.toPx(context) and zero on the
            // other sides.
            val params = view.findViewById<View>(R.id.score_opponent_left).layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, -4.toPx(context), 0, 0)
        }

        if (scores.opponent2?.image != null) {
            Tickaroo.getHttpConfig().imageLoader.loadImage(activity, scores.opponent2?.image?.imageUrl,
                    view.findViewById<ImageView>(R.id.score_image_right))
            view.findViewById<ImageView>(R.id.score_image_right).visibility = View.VISIBLE
        } else {
            view.findViewById<ImageView>(R.id.score_image_right).visibility = View.GONE

            val params = view.findViewById<View>(R.id.score_opponent_right).layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, -4.toPx(context), 0, 0)
        }

        // set onClickListener and clickable state
        view.findViewById<View>(R.id.ticker_summary_scoreboard).setOnClickListener { didInteract(IUIEventWrapper.CLICK_EVENT, scores as IApiObject) }
        // setOnClickListener makes the view clickable, so this line has to follow it to switch
        // clicking off again when scores.ref is null.
        view.findViewById<View>(R.id.ticker_summary_scoreboard).isClickable = scores.ref != null

        // set time and live/upcoming state
        var gameTime = ""
        // A live game shows the live label and the state's text as the time. Any other game shows
        // the short day date of startsAt and an empty time.
        if (scores.state is ILiveState) {
            gameTime = (scores.state as ILiveState).text
            (view.findViewById<View>(R.id.scores_date) as TextView).text = getString(R.string.game_now_live)
            // replace ' by minuteSuffix
            if (Tickaroo.getUiConfig().minuteSuffix != null) {
                // Each apostrophe becomes the suffix, so with the text 45' and the suffix min the
                // result is 45min.
                gameTime = gameTime.replace("'", Tickaroo.getUiConfig().minuteSuffix)
            }
        } else {
            (view.findViewById<View>(R.id.scores_date) as TextView).text = TikAmateurDateUtils.getShortDayDate(scores.startsAt.toLong())
        }
        (view.findViewById<View>(R.id.scores_time) as TextView).text = gameTime

        // insert affiliations into headline if exists
        val affiliations = scores.affiliations ?: arrayOfNulls(0)
        // A null affiliation array counts as empty and hides the headline.
        if (affiliations.size == 0) {
            (view.findViewById<View>(R.id.scores_affiliations) as TextView).visibility = View.GONE
        } else {
            // Titles are joined with a spaced en dash, so A, B and C give "A – B – C". A null
            // entry throws at the !! below.
            var head = ""
            for (i in affiliations.indices) {
                val affiliation = affiliations[i]
                head += affiliation!!.title
                if (i < affiliations.size - 1) {
                    head += " – "
                }
            }
            (view.findViewById<View>(R.id.scores_affiliations) as TextView).text = head
            (view.findViewById<View>(R.id.scores_affiliations) as TextView).visibility = View.VISIBLE
        }
    }

    // react on load more click on load more button adapter delegate
    override fun onLoadMoreActivated(url: String?, loadMoreButtonPosition: Int) {
        // A position of -1 or less keeps the position recorded earlier, and the presenter is asked
        // to load more in either case.
        if (loadMoreButtonPosition > -1) {
            this.loadMoreButtonPosition = loadMoreButtonPosition
        }
        // load more data
        presenter!!.loadMore(url, data)
    }

}
