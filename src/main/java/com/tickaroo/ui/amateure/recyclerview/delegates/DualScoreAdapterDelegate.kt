/*
 * Shows one screen row that holds up to two score entries side by side in a RecyclerView, each
 * with an optional image for each opponent and a digital score view. The delegate accepts items
 * whose row is an IDualScoreRow, inflates the layout for each new holder, and binding fills the
 * left half from score1 and the right half from score2. A missing score hides its whole half. When
 * an intent starter is set, tapping any view of a shown half reports a click event carrying that
 * half's score.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.tickaroo.apimodel.IDualScoreRow
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate

class DualScoreAdapterDelegate @JvmOverloads constructor(
        activity: Activity,
        val imageLoader: ITikImageLoader,
        val intentStarter: ITikIntentStarter?,
        val layoutResId: Int = R.layout.row_dual_score
) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, DualScoreAdapterDelegate.DualScoreViewHolder>(activity) {

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: DualScoreViewHolder) {
        // The cast depends on isForViewType having accepted only rows that are IDualScoreRow; any
        // other row reaching this point would throw ClassCastException.
        viewHolder.bindView(item.row as IDualScoreRow)
    }

    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>?, position: Int): Boolean {
        return item.row is IDualScoreRow
    }

    override fun onCreateViewHolder(parent: ViewGroup): DualScoreViewHolder {
        // The parent is passed so the layout's params are resolved against it, and attachToRoot is
        // false because RecyclerView attaches the holder's view itself.
        val view = inflater.inflate(layoutResId, parent, false)
        return DualScoreViewHolder(view)
    }

    inner class DualScoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Holders are recycled, so every branch sets visibility explicitly in both directions; a
         * view hidden for an earlier row is shown again when the new row has data for it.
         */
        fun bindView(item: IDualScoreRow) {
            if (item.score1 == null) {
                itemView.row_dual_score_image_left_left.visibility = View.GONE
                itemView.row_dual_score_image_left_right.visibility = View.GONE
                itemView.row_dual_score_scores_left.visibility = View.GONE

            } else {

                // Size stays 1 only if both opponents have an image URL. For example, with an
                // image for opponent1 but none for opponent2, the left image shows, the right one
                // is hidden, and the score view gets 0.
                var size = 1f
                if (item.score1.opponent1?.image?.imageUrl == null) {
                    itemView.row_dual_score_image_left_left.visibility = View.GONE
                    size = 0f
                } else {
                    imageLoader.loadImage(itemView.context, item.score1.opponent1?.image?.imageUrl, itemView.row_dual_score_image_left_left)
                    itemView.row_dual_score_image_left_left.visibility = View.VISIBLE
                }

                if (item.score1.opponent2?.image?.imageUrl == null) {
                    itemView.row_dual_score_image_left_right.visibility = View.GONE
                    size = 0f
                } else {
                    imageLoader.loadImage(itemView.context, item.score1.opponent2?.image?.imageUrl, itemView.row_dual_score_image_left_right)
                    itemView.row_dual_score_image_left_right.visibility = View.VISIBLE
                }

                itemView.row_dual_score_scores_left.setSize(size)
                itemView.row_dual_score_scores_left.setScores(item.score1)
                itemView.row_dual_score_scores_left.visibility = View.VISIBLE

                // The listener captures score1 as it was at bind time, ignores the tapped view,
                // and does nothing when intentStarter is null.
                val clickListener = View.OnClickListener { v ->
                    if (intentStarter != null) {
                        intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, item.score1)
                    }
                }

                // The same listener goes on the score view and on both images, so a tap anywhere
                // in this half reports the same score.
                itemView.row_dual_score_scores_left.setOnClickListener(clickListener)
                itemView.row_dual_score_image_left_left.setOnClickListener(clickListener)
                itemView.row_dual_score_image_left_right.setOnClickListener(clickListener)

            }

            // The right half is handled independently of the left with the same rules, using
            // score2. If both scores are null, the whole row shows nothing.
            if (item.score2 == null) {
                itemView.row_dual_score_image_right_left.visibility = View.GONE
                itemView.row_dual_score_image_right_right.visibility = View.GONE
                itemView.row_dual_score_scores_right.visibility = View.GONE
            } else {

                var size = 1f
                if (item.score2.opponent1?.image?.imageUrl == null) {
                    itemView.row_dual_score_image_right_left.visibility = View.GONE
                    size = 0f
                } else {
                    imageLoader.loadImage(itemView.context, item.score2.opponent1?.image?.imageUrl, itemView.row_dual_score_image_right_left)
                    itemView.row_dual_score_image_right_left.visibility = View.VISIBLE
                }

                if (item.score2.opponent2?.image?.imageUrl == null) {
                    itemView.row_dual_score_image_right_right.visibility = View.GONE
                    size = 0f
                } else {
                    imageLoader.loadImage(itemView.context, item.score2.opponent2?.image?.imageUrl, itemView.row_dual_score_image_right_right)
                    itemView.row_dual_score_image_right_right.visibility = View.VISIBLE
                }

                itemView.row_dual_score_scores_right.setSize(size)
                itemView.row_dual_score_scores_right.setScores(item.score2)
                itemView.row_dual_score_scores_right.visibility = View.VISIBLE

                val clickListener = View.OnClickListener { v ->
                    if (intentStarter != null) {
                        intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, item.score2)
                    }
                }

                itemView.row_dual_score_scores_right.setOnClickListener(clickListener)
                itemView.row_dual_score_image_right_left.setOnClickListener(clickListener)
                itemView.row_dual_score_image_right_right.setOnClickListener(clickListener)
            }


        }
    }
}

// views of row_dual_score (the synthetic view properties, looked up)
private val View.row_dual_score_image_left_left get() = findViewById<android.widget.ImageView>(R.id.row_dual_score_image_left_left)
/**
 * The getters keep no cache, so each use in bindView searches the row's view tree again.
 */
private val View.row_dual_score_image_left_right get() = findViewById<android.widget.ImageView>(R.id.row_dual_score_image_left_right)
private val View.row_dual_score_image_right_left get() = findViewById<android.widget.ImageView>(R.id.row_dual_score_image_right_left)
private val View.row_dual_score_image_right_right get() = findViewById<android.widget.ImageView>(R.id.row_dual_score_image_right_right)
/**
 * The two score views are TikDigitalScoreView, which supplies the setSize and setScores used in
 * bindView.
 */
private val View.row_dual_score_scores_left get() = findViewById<com.tickaroo.ui.amateure.views.TikDigitalScoreView>(R.id.row_dual_score_scores_left)
private val View.row_dual_score_scores_right get() = findViewById<com.tickaroo.ui.amateure.views.TikDigitalScoreView>(R.id.row_dual_score_scores_right)
