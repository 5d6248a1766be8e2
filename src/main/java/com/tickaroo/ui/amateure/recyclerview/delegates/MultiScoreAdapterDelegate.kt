/*
 * Binds rows whose screen item carries an IMultiScoreRow into a RecyclerView, showing opponents,
 * scores and images in one of two layouts. The delegate claims matching items, inflates
 * layoutResId for each new holder, and on bind casts the row and passes it to the holder's
 * bindView. bindView picks the big or normal layout and shows one view group while hiding the
 * other. Holders are recycled, so each bind resets the background, the click target, the texts and
 * every visibility it touches. The big layout loads images through the global Tickaroo config
 * loader, while the normal layout uses the injected imageLoader.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.support.constraint.Group
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.tickaroo.apimodel.ILiveState
import com.tickaroo.apimodel.IMultiScoreRow
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.drawable.ripple.getSelectableDrawable
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.tickaroo.ui.amateure.common.SingleClickListener
import com.tickaroo.tiklib.string.TikStringUtils
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.amateure.recyclerview.ext.inflateLayout
import com.tickaroo.ui.amateure.views.TikDigitalScoreView
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate

import kotlin.jvm.JvmOverloads

class MultiScoreAdapterDelegate @JvmOverloads constructor(activity: Activity, val imageLoader: ITikImageLoader, val intentStarter: ITikIntentStarter? = null, val layoutResId: Int = R.layout.row_multi_score_constraint) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, MultiScoreAdapterDelegate.MultiScoreAdapterViewHolder>(activity) {

    /**
     * This check is what keeps the cast in onBindViewHolder from failing.
     */
    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>?, position: Int): Boolean = item.row is IMultiScoreRow

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: MultiScoreAdapterViewHolder) {
        // The cast only holds for items that isForViewType accepted.
        viewHolder.bindView(item.row as IMultiScoreRow)
    }

    override fun onCreateViewHolder(parent: ViewGroup): MultiScoreAdapterViewHolder {
        // Every holder shares the delegate's imageLoader and intentStarter.
        return MultiScoreAdapterViewHolder(parent.inflateLayout(layoutResId), imageLoader, intentStarter)
    }

    /**
     * itemView is forced non-null, so a null view throws a NullPointerException here.
     */
    class MultiScoreAdapterViewHolder(itemView: View?, val imageLoader: ITikImageLoader, val intentStarter: ITikIntentStarter?) : RecyclerView.ViewHolder(itemView!!) {
        /**
         * One listener per holder is reused across binds. Its click function is replaced on every
         * bind, so a click always acts on the row bound most recently.
         */
        private val singleClickListener = SingleClickListener()

        fun bindView(row: IMultiScoreRow) {
            val score = row.score

            // A new selectable background is built on each bind from the main and controller
            // colors, with no corner radius.
            itemView.background = getSelectableDrawable(ContextCompat.getColor(itemView.context, R.color.main_color), ContextCompat.getColor(itemView.context, R.color.controller), 0f)


            itemView.setOnClickListener(singleClickListener)

            // The lambda captures this bind's row and passes its ref with an empty string. If
            // intentStarter is null, a click does nothing.
            singleClickListener.setClickFunction { _ -> intentStarter?.startIntent(row.ref, "") }

            // This must come after setOnClickListener, which makes a view clickable. Example: with
            // no intentStarter, or with a null ref, the row stays unclickable.
            itemView.isClickable = (intentStarter != null && row.ref != null)

            // The "h" appearance shows the big scoreboard layout instead of the normal row
            val appearance = row.appearance
            // appearance is a list of flags: an element equal to "h" selects the big layout.
            if (appearance != null && appearance.contains("h")) {
                itemView.findViewById<TikDigitalScoreView>(R.id.scores_big).setScores(row.score)
                // The size is set on every bind.
                itemView.findViewById<TikDigitalScoreView>(R.id.scores_big).setSize(1.35f)

                itemView.findViewById<TextView>(R.id.score_opponent_left).setText(score.opponent1?.title)
                itemView.findViewById<TextView>(R.id.score_opponent_right).setText(score.opponent2?.title)

                // Only a non-null image is checked here, so an empty URL still goes to the loader.
                // A missing image is GONE, which frees its space.
                if (score.opponent1?.image != null) {
                    Tickaroo.getHttpConfig().imageLoader.loadImage(itemView.context, score.opponent1?.image?.imageUrl, itemView.findViewById<ImageView>(R.id.score_image_left))
                    itemView.findViewById<ImageView>(R.id.score_image_left).visibility = View.VISIBLE
                } else {
                    itemView.findViewById<ImageView>(R.id.score_image_left).visibility = View.GONE
                }

                if (score.opponent2?.image != null) {
                    Tickaroo.getHttpConfig().imageLoader.loadImage(itemView.context, score.opponent2?.image?.imageUrl, itemView.findViewById<ImageView>(R.id.score_image_right))
                    itemView.findViewById<ImageView>(R.id.score_image_right).visibility = View.VISIBLE
                } else {
                    itemView.findViewById<ImageView>(R.id.score_image_right).visibility = View.GONE
                }


                // Any non-live state leaves this empty, which clears time text left over from an
                // earlier bind.
                var time: String = ""
                if (score.state is ILiveState) {
                    time = (score.state as ILiveState).text
                    if (TikStringUtils.isNotEmpty(Tickaroo.getUiConfig().minuteSuffix)) {
                        // Every apostrophe is replaced. For example, "45'" with the suffix "min"
                        // becomes "45min". The text is left as is when the suffix is empty.
                        time = time.replace("\'", Tickaroo.getUiConfig().minuteSuffix)
                    }
                }
                itemView.findViewById<TextView>(R.id.scores_time).setText(time)

                // Both groups are set on each bind because a recycled holder may still show the
                // other layout.
                itemView.findViewById<Group>(R.id.multiscore_normal).visibility = View.GONE
                itemView.findViewById<Group>(R.id.multiscore_big).visibility = View.VISIBLE
            } else {
                itemView.findViewById<TextView>(R.id.row_multiscore_opponent_left).text = score.opponent1?.title
                itemView.findViewById<TextView>(R.id.row_multiscore_opponent_right).text = score.opponent2?.title
                itemView.findViewById<TikDigitalScoreView>(R.id.scores).setScores(row.score)

                val image1 = score.opponent1.image?.imageUrl

                // A null or empty URL skips loading. INVISIBLE, unlike GONE in the big layout,
                // keeps the image's layout space.
                if (image1.isNullOrEmpty()) {
                    itemView.findViewById<ImageView>(R.id.row_multiscore_image_left).visibility = View.INVISIBLE
                } else {
                    imageLoader.loadImage(itemView.context, score.opponent1.image?.imageUrl, itemView.findViewById<ImageView>(R.id.row_multiscore_image_left))
                    itemView.findViewById<ImageView>(R.id.row_multiscore_image_left).visibility = View.VISIBLE
                }

                val image2 = score.opponent2.image?.imageUrl

                if (image2.isNullOrEmpty()) {
                    itemView.findViewById<ImageView>(R.id.row_multiscore_image_right).visibility = View.INVISIBLE
                } else {
                    imageLoader.loadImage(itemView.context, score.opponent2.image?.imageUrl, itemView.findViewById<ImageView>(R.id.row_multiscore_image_right))
                    itemView.findViewById<ImageView>(R.id.row_multiscore_image_right).visibility = View.VISIBLE
                }

                // This mirrors the big branch: the normal group is shown and the big one is
                // hidden.
                itemView.findViewById<Group>(R.id.multiscore_normal).visibility = View.VISIBLE
                itemView.findViewById<Group>(R.id.multiscore_big).visibility = View.GONE
            }
        }
    }
}
