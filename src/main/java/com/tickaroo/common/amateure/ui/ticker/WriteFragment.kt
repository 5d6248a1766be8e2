/*
 * Shows a ticker's write screen and fills its own header from the screen model's scoreboard before
 * handing the model to the base fragment. onCreate injects the dependencies, createPresenter
 * builds a WritePresenter, and createAdapter gives that presenter its form presenter. setData
 * shows either a two-opponent score header or a single title line. Refs opened from the screen go
 * to the injected ref handler, and the base toolbar, padding and status-bar hooks are replaced by
 * a hidden toolbar or empty bodies.
 */
package com.tickaroo.common.amateure.ui.ticker

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.tickaroo.apimodel.IAbstractRef
import com.tickaroo.apimodel.IAffiliation
import com.tickaroo.apimodel.ILiveState
import com.tickaroo.apimodel.IMultiScoreboard
import com.tickaroo.apimodel.ITickerShowScreen
import com.tickaroo.apimodel.ITitleScoreboard
import com.tickaroo.apimodel.android.TickerShowScreen
import com.tickaroo.common.amateure.R
import com.tickaroo.common.amateure.common.activityComponent
import com.tickaroo.common.amateure.common.ref.IRefHandler
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.common.http.api.ITickarooApi
import com.tickaroo.rubik.ui.amateur.AmateurFactory
import com.tickaroo.ticker.write.TikWriteAdapter
import com.tickaroo.ticker.write.TikWriteFragment
import com.tickaroo.ticker.write.rubik.TikTickerFormPresenter
import com.tickaroo.ui.amateure.recyclerview.ext.toPx
import com.tickaroo.ui.amateure.utils.TikAmateurDateUtils
import com.tickaroo.ui.amateure.views.TikDigitalScoreView
import com.tickaroo.ui.model.screen.TikScreenModel
import com.tickaroo.ui.views.TikSlabBoldTextView

import javax.inject.Inject

@FragmentWithArgs
class WriteFragment : TikWriteFragment() {

    @Inject
    protected lateinit var refHandler: IRefHandler
    @Inject
    lateinit var tickarooApi: ITickarooApi
    @Inject
    lateinit var amateurFactory: AmateurFactory

    override fun getLayoutRes() = R.layout.fragment_write

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and the keyboard flag are set before super.onCreate, so any use of them during
        // the base onCreate finds them already set.
        activityComponent.injectTo(this)

        closeKeyboardOnResume = true

        super.onCreate(savedInstanceState)
    }

    override fun createAdapter(): TikWriteAdapter {
        val adapter = WriteAdapter(activity, this, this)
        // The form presenter is attached to the existing presenter here, so the presenter must be
        // created before the adapter.
        presenter.setTickerFormPresenter(TikTickerFormPresenter(activityContext, presenter))
        return adapter
    }

    public override fun createPresenter(): WritePresenter {
        return WritePresenter(tickarooApi, amateurFactory, this, this)
    }

    override fun setData(data: TikScreenModel) {
        // Only ITickerShowScreen models touch the header; any other screen goes straight to
        // super.setData below.
        if (data.screen is ITickerShowScreen) {
            val scoreboard = (data.screen as ITickerShowScreen).scoreboard
            if (scoreboard is IMultiScoreboard) {
                // The date is cleared first and later overwritten by either the live label or the
                // formatted start date.
                view.findViewById<TextView>(R.id.scores_date).text = ""
                val scoreboardData = (data.screen as TickerShowScreen).scoreboard as IMultiScoreboard
                view.findViewById<TikDigitalScoreView>(R.id.scores).setScores(scoreboardData)
                view.findViewById<TikDigitalScoreView>(R.id.scores).setSize(1.35f)
                view.findViewById<TextView>(R.id.score_opponent_left).text = scoreboardData.opponent1?.title
                view.findViewById<TextView>(R.id.score_opponent_right).text = scoreboardData.opponent2?.title
                // With an image, its URL is loaded and the view shown; without one, the image is
                // hidden and the name is pulled up by a negative top margin of 4 converted with
                // toPx.
                if (scoreboardData.opponent1?.image != null) {
                    val config = Tickaroo.getHttpConfig()
                    config.imageLoader.loadImage(activity, scoreboardData.opponent1?.image?.imageUrl, view.findViewById<ImageView>(R.id.score_image_left))
                    view.findViewById<ImageView>(R.id.score_image_left).visibility = View.VISIBLE
                } else {
                    view.findViewById<ImageView>(R.id.score_image_left).visibility = View.GONE
                    val params = view.findViewById<TextView>(R.id.score_opponent_left).layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(0, -(4).toPx(context), 0, 0)
                }
                if (scoreboardData.opponent2?.image != null) {
                    val config = Tickaroo.getHttpConfig()
                    config.imageLoader.loadImage(activity, scoreboardData.opponent2?.image?.imageUrl, view.findViewById<ImageView>(R.id.score_image_right))
                    view.findViewById<ImageView>(R.id.score_image_right).visibility = View.VISIBLE
                } else {
                    view.findViewById<ImageView>(R.id.score_image_right).visibility = View.GONE
                    val params = view.findViewById<TextView>(R.id.score_opponent_right).layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(0, -(4).toPx(context), 0, 0)
                }

                // The time stays empty unless the state is live. For example, a live text of 45'
                // with a minute suffix of " min" becomes "45 min", because each apostrophe is
                // replaced case-sensitively.
                var time = ""
                if (scoreboardData.state is ILiveState) {
                    time = (scoreboardData.state as ILiveState).getText()
                    view.findViewById<TextView>(R.id.scores_date).text = getString(R.string.game_now_live)
                    if (Tickaroo.getUiConfig().minuteSuffix != null) {
                        time = time.replace("'", Tickaroo.getUiConfig().minuteSuffix, false)
                    }
                } else {
                    // When the game is not live, startsAt is read as a Long and shown as a short
                    // day date, and the time line stays empty.
                    view.findViewById<TextView>(R.id.scores_date).text = TikAmateurDateUtils.getShortDayDate(scoreboardData.startsAt.toLong())
                }
                view.findViewById<TextView>(R.id.scores_time).text = time

                // A null array counts as empty. The loop below reads the array directly, which it
                // only does when it is non-empty and therefore non-null.
                val affiliations = scoreboardData.affiliations ?: emptyArray<IAffiliation>()
                if (affiliations.isEmpty()) {
                    view.findViewById<TextView>(R.id.scores_affiliations).visibility = View.GONE
                } else {
                    var headline = ""
                    // Titles are joined with an en dash between them but not after the last one.
                    // For example, A, B and C give "A – B – C".
                    for (i in scoreboardData.affiliations.indices) {
                        val affiliation = scoreboardData.affiliations[i]
                        headline += affiliation.title
                        if (i < scoreboardData.affiliations.size - 1) {
                            headline += " \u2013 "
                        }
                    }
                    view.findViewById<TextView>(R.id.scores_affiliations).text = headline
                    view.findViewById<TextView>(R.id.scores_affiliations).visibility = View.VISIBLE
                }

                // The multi scoreboard uses the full header and hides the title line.
                view.findViewById<View>(R.id.ticker_header).visibility = View.VISIBLE
                view.findViewById<TikSlabBoldTextView>(R.id.title_scoreboard).visibility = View.GONE
            } else if (scoreboard is ITitleScoreboard) {
                view.findViewById<View>(R.id.ticker_header).visibility = View.GONE
                view.findViewById<TikSlabBoldTextView>(R.id.title_scoreboard).visibility = View.VISIBLE
                view.findViewById<TikSlabBoldTextView>(R.id.title_scoreboard).text = scoreboard.title
            }
        }

        // This runs for every model, after the header is filled.
        super.setData(data)
    }

    override fun startIntent(ref: IAbstractRef, title: String?) {
        // Navigation for refs is handed to the ref handler together with the optional title.
        refHandler.handleRef(ref, title)
    }


    /**
     * The base toolbar and scoreboard handling never runs, because setData fills the header itself
     * and the activity's action bar is the toolbar: the layout's toolbar is hidden.
     */
    override fun toolbarAndScoreboardStuff(view: View?) {
        // A null view is ignored through the safe calls.
        view?.findViewById<View>(R.id.toolbar)?.visibility = View.GONE
    }

    /**
     * The empty body leaves the content padding as the layout defines it.
     */
    override fun contentPaddingStuff() {
    }

    /**
     * The empty body leaves the status bar untouched.
     */
    override fun statusbarStuff() {
    }
}
