/*
 * Draws a score badge: a rounded main row showing either left score, separator and right score, or
 * a title text, plus an optional sub-score row below it. setScores(state, ...) decides by
 * activestate. Pre shows a time built from the state's timestamp, Running and Post show the first
 * main score (Running in primary/accent colors), and every other or null state shows the first
 * main score's title. The sub row shows the first gamestate score, either as a title or as a score
 * pair. setSubBackgroundColor casts the main container's background to GradientDrawable, so
 * setBackgroundColor must have run first. setSize scales fixed sp-based dimensions by a factor.
 */
package com.tickaroo.ui.amateure.views

import android.annotation.TargetApi
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.tickaroo.apimodel.ActiveState
import com.tickaroo.apimodel.IAbstractState
import com.tickaroo.apimodel.ILiveState
import com.tickaroo.apimodel.IMultiScoreboard
import com.tickaroo.apimodel.IScore
import com.tickaroo.apimodel.ISimpleScoreboard
import com.tickaroo.apimodel.ITimeState
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.amateure.recyclerview.ext.spToPx
import com.tickaroo.ui.amateure.recyclerview.ext.toPx
import com.tickaroo.ui.amateure.utils.TikAmateurDateUtils
import com.tickaroo.ui.views.TikSlabBoldTextView

import org.jetbrains.anko.backgroundDrawable

class TikDigitalScoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {


    /**
     * Kept between calls. A Pre state that is neither ILiveState nor ITimeState shows the previous
     * value, which is 0 before any assignment.
     */
    private var timestamp: Int = 0
    /**
     * Converted once at construction and shared by all corner shapes below.
     */
    private var radius = 5.toPx(context).toFloat()

    init {
        LayoutInflater.from(context).inflate(R.layout.digital_score, this, true)
        gravity = Gravity.CENTER
        orientation = VERTICAL
    }

    /**
     * defStyleRes is accepted but dropped; the call delegates to the three-argument constructor.
     */
    @TargetApi(21)
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : this(context, attrs, defStyleAttr)

    /**
     * Also shows the separator, even if the right score has not been set yet.
     */
    fun setLeftScore(score: String?) {
        findViewById<TikDigitalTextView>(R.id.score_left).text = score
        findViewById<TikDigitalTextView>(R.id.score_separator).visibility = View.VISIBLE
    }

    fun setRightScore(score: String?) {
        findViewById<TikDigitalTextView>(R.id.score_right).text = score
        findViewById<TikDigitalTextView>(R.id.score_separator).visibility = View.VISIBLE
    }

    fun setLeftSubScore(score: String?) {
        findViewById<TikDigitalTextView>(R.id.score_sub_left).text = score
        findViewById<TikDigitalTextView>(R.id.score_sub_separator).visibility = View.VISIBLE
    }

    fun setRightSubScore(score: String?) {
        findViewById<TikDigitalTextView>(R.id.score_sub_right).text = score
        findViewById<TikDigitalTextView>(R.id.score_sub_separator).visibility = View.VISIBLE
    }

    fun setScores(leftScore: String?, rightScore: String?) {
        setLeftScore(leftScore)
        setRightScore(rightScore)
    }

    fun setSubScores(leftScore: String?, rightScore: String?) {
        setLeftSubScore(leftScore)
        setRightSubScore(rightScore)
    }

    /**
     * Only sets the text. Which sub views are visible is decided by setSubScoreVisibility.
     */
    fun setSubScores(title: String) {
        findViewById<TikSlabBoldTextView>(R.id.score_sub_title).text = title
    }


    /**
     * False both for a null array and for an empty one.
     */
    fun setScores(state: IAbstractState?, mainScores: Array<IScore>, gamestateScores: Array<IScore>? = null) {
        val hasSubScores = gamestateScores?.isNotEmpty() ?: false

        // A null state makes this null, which falls to the else branch.
        when (state?.activestate) {
            ActiveState.Pre -> {
                setStandardColors(hasSubScores)

                if (state is ILiveState) {
                    timestamp = state.ts
                } else if (state is ITimeState) {
                    timestamp = state.ts
                }
                // The Int timestamp is widened to Long before being formatted.
                findViewById<TextView>(R.id.score_title).text = TikAmateurDateUtils.getTime(timestamp.toLong())
                setScoreVisibility(false)
            }
            ActiveState.Post, ActiveState.Running -> {
                if (state?.activestate == ActiveState.Running) {
                    setScoreVisibility(true)
                    setBackgroundColor(ContextCompat.getColor(context, R.color.tickaroo_primary_color))
                    // The sub background is painted only when a sub row exists, because that call
                    // also squares the main container's bottom corners.
                    if (hasSubScores) setSubBackgroundColor(ContextCompat.getColor(context, R.color.textColor_content))
                    setTextColor(ContextCompat.getColor(context, R.color.tickaroo_text_color_accent))
                    setSubTextColor(ContextCompat.getColor(context, R.color.tickaroo_text_color_accent))

                } else {
                    setStandardColors(hasSubScores)

                    setScoreVisibility(true)
                }

                // With an empty mainScores, both scores become null and the digit views are given
                // null text.
                setScores(mainScores.firstOrNull()?.score1, mainScores.firstOrNull()?.score2)

            }
            else -> {
                setStandardColors(hasSubScores)

                // Title of the first main score, or null text if there is none.
                findViewById<TextView>(R.id.score_title).text = mainScores.firstOrNull()?.title
                setScoreVisibility(false)
            }
        }

        if (hasSubScores) {
            // hasSubScores is true only for a non-null, non-empty array, so first() always has an
            // element here.
            val subScore = gamestateScores!!.first()

            // A non-empty title takes precedence: the title is shown and the digits hidden, and
            // the digit views keep their old text.
            if (!subScore.title.isNullOrEmpty()) {
                setSubScores(subScore.title)
                setSubScoreVisibility(false)
            } else {
                setSubScores(subScore.score1, subScore.score2)
                setSubScoreVisibility(true)
            }

            findViewById<FrameLayout>(R.id.score_sub_container).visibility = View.VISIBLE

        } else {
            setSubScoreVisibility(false)
            findViewById<FrameLayout>(R.id.score_sub_container).visibility = View.GONE

        }

    }


    fun setScores(scoreboard: IMultiScoreboard) {
        // A null mainScores becomes an empty array, which leads to null score text or title.
        setScores(scoreboard.state, scoreboard.mainScores ?: emptyArray(), scoreboard.gamestateScores)
    }

    fun setScores(scoreboard: ISimpleScoreboard) {
        // A simple scoreboard has one main score and no gamestate scores, so the sub row always
        // ends up GONE.
        setScores(scoreboard.state, arrayOf(scoreboard.mainScore))
    }


    /**
     * Grey colors used by the Pre, Post and fallback branches. Sub text color is set even when no
     * sub row is shown.
     */
    private fun setStandardColors(hasSubScore: Boolean) {
        setBackgroundColor(ContextCompat.getColor(context, R.color.grey))
        if (hasSubScore) setSubBackgroundColor(ContextCompat.getColor(context, R.color.grey_light))
        setTextColor(ContextCompat.getColor(context, R.color.textColor_content))
        setSubTextColor(ContextCompat.getColor(context, R.color.grey_dark))
    }

    /**
     * Swaps between the title text and the three digit views; exactly one of the two groups is
     * visible afterwards.
     */
    private fun setScoreVisibility(isScoreVisible: Boolean) {
        if (isScoreVisible) {
            findViewById<TextView>(R.id.score_title).visibility = View.GONE
            findViewById<TikDigitalTextView>(R.id.score_left).visibility = View.VISIBLE
            findViewById<TikDigitalTextView>(R.id.score_right).visibility = View.VISIBLE
            findViewById<TikDigitalTextView>(R.id.score_separator).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.score_title).visibility = View.VISIBLE
            findViewById<TikDigitalTextView>(R.id.score_left).visibility = View.GONE
            findViewById<TikDigitalTextView>(R.id.score_right).visibility = View.GONE
            findViewById<TikDigitalTextView>(R.id.score_separator).visibility = View.GONE
        }
    }

    private fun setSubScoreVisibility(isScoreVisible: Boolean) {
        if (isScoreVisible) {
            findViewById<TikSlabBoldTextView>(R.id.score_sub_title).visibility = View.GONE
            findViewById<TikDigitalTextView>(R.id.score_sub_left).visibility = View.VISIBLE
            findViewById<TikDigitalTextView>(R.id.score_sub_right).visibility = View.VISIBLE
            findViewById<TikDigitalTextView>(R.id.score_sub_separator).visibility = View.VISIBLE
        } else {
            findViewById<TikSlabBoldTextView>(R.id.score_sub_title).visibility = View.VISIBLE
            findViewById<TikDigitalTextView>(R.id.score_sub_left).visibility = View.GONE
            findViewById<TikDigitalTextView>(R.id.score_sub_right).visibility = View.GONE
            findViewById<TikDigitalTextView>(R.id.score_sub_separator).visibility = View.GONE
        }
    }

    /**
     * Paints the inner container rather than this layout. A new drawable is built on each call
     * with all four corners rounded, which undoes the squared bottom corners set by
     * setSubBackgroundColor.
     */
    override fun setBackgroundColor(backgroundColorArgb: Int) {
        var b = GradientDrawable()
        b.setColor(backgroundColorArgb)
        b.cornerRadius = radius
        findViewById<RelativeLayout>(R.id.digital_score_container).backgroundDrawable = b
    }

    fun setSubBackgroundColor(backgroundColorArgb: Int) {
        var b = GradientDrawable()
        b.setColor(backgroundColorArgb)
        // Radii run in x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the sub row's bottom corners are rounded. For example, radius r gives [0,0, 0,0, r,r,
        // r,r].
        b.cornerRadii = floatArrayOf(
            0f, 0f,
            0f, 0f,
            radius, radius,
            radius, radius
        )
        findViewById<FrameLayout>(R.id.score_sub_container).backgroundDrawable = b


        // Throws ClassCastException if the container background is not a GradientDrawable, which
        // is why setBackgroundColor has to run before this.
        val top = findViewById<RelativeLayout>(R.id.digital_score_container).background as GradientDrawable

        // Mirrors the sub row: top corners stay rounded and bottom corners are squared, so the two
        // rows join into one rounded shape.
        top.cornerRadii = floatArrayOf(
            radius, radius,
            radius, radius,
            0f, 0f,
            0f, 0f
        )

    }


    /**
     * Applies to the main row only; setSubTextColor handles the sub row.
     */
    private fun setTextColor(textColorArgb: Int) {

        findViewById<TikDigitalTextView>(R.id.score_left).setTextColor(textColorArgb)
        findViewById<TikDigitalTextView>(R.id.score_right).setTextColor(textColorArgb)
        findViewById<TikDigitalTextView>(R.id.score_separator).setTextColor(textColorArgb)
        findViewById<TextView>(R.id.score_title).setTextColor(textColorArgb)

    }

    private fun setSubTextColor(textColorArgb: Int) {

        findViewById<TikDigitalTextView>(R.id.score_sub_left).setTextColor(textColorArgb)
        findViewById<TikDigitalTextView>(R.id.score_sub_right).setTextColor(textColorArgb)
        findViewById<TikDigitalTextView>(R.id.score_sub_separator).setTextColor(textColorArgb)
        findViewById<TikSlabBoldTextView>(R.id.score_sub_title).setTextColor(textColorArgb)

    }


    /**
     * setsize of digital score. 1 means default size, 0 means default size with full width
     */
    fun setSize(fractionOfStandard: Float) {

        // Zero lays everything out at factor 1 and then stretches only the main container to
        // MATCH_PARENT. The sub container keeps its own width.
        if (fractionOfStandard == 0f) {
            setSize(1f)
            findViewById<RelativeLayout>(R.id.digital_score_container).layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

        } else {
            // Every base value is multiplied by the factor. For 0.5: score height 15, sub height
            // 10, digit width 20.5, container width 43 (all in sp before conversion to px and
            // truncation to Int); text sizes 12.5, 9 and 6.
            val spielListScoreHeight = (30 * fractionOfStandard).spToPx(context).toInt()
            val spielListSubScoreHeight = (20 * fractionOfStandard).spToPx(context).toInt()

            val scoreWidth = (41 * fractionOfStandard).spToPx(context).toInt()
            val scoreTextSize = 25f * fractionOfStandard
            val subScoreTextSize = 18f * fractionOfStandard
            val titleTextSize = 12f * fractionOfStandard

            // The main container gets a fixed width of 86 sp times the factor, converted to px.
            findViewById<RelativeLayout>(R.id.digital_score_container).layoutParams.width = (86 * fractionOfStandard).spToPx(context).toInt()
            findViewById<RelativeLayout>(R.id.digital_score_container).layoutParams.height = spielListScoreHeight

            // Only the sub container's height is set here; its width is not changed by either
            // branch.
            findViewById<FrameLayout>(R.id.score_sub_container).layoutParams.height = spielListSubScoreHeight


            findViewById<TikDigitalTextView>(R.id.score_left).layoutParams.width = scoreWidth
            findViewById<TikDigitalTextView>(R.id.score_left).layoutParams.height = spielListScoreHeight
            findViewById<TikDigitalTextView>(R.id.score_left).setTextSize(scoreTextSize)

            findViewById<TikDigitalTextView>(R.id.score_right).layoutParams.width = scoreWidth
            findViewById<TikDigitalTextView>(R.id.score_right).layoutParams.height = spielListScoreHeight
            findViewById<TikDigitalTextView>(R.id.score_right).setTextSize(scoreTextSize)


            findViewById<TikDigitalTextView>(R.id.score_separator).layoutParams.height = spielListScoreHeight
            findViewById<TikDigitalTextView>(R.id.score_separator).setTextSize(scoreTextSize)

            // On a TextView, setTextSize with a single float is in sp, so titleTextSize is 12 sp
            // at factor 1.
            findViewById<TextView>(R.id.score_title).setTextSize(titleTextSize)
            findViewById<TextView>(R.id.score_title).layoutParams.height = spielListScoreHeight

            findViewById<TikDigitalTextView>(R.id.score_sub_left).layoutParams.width = scoreWidth
            findViewById<TikDigitalTextView>(R.id.score_sub_left).layoutParams.height = spielListSubScoreHeight
            findViewById<TikDigitalTextView>(R.id.score_sub_left).setTextSize(subScoreTextSize)

            findViewById<TikDigitalTextView>(R.id.score_sub_right).layoutParams.width = scoreWidth
            findViewById<TikDigitalTextView>(R.id.score_sub_right).layoutParams.height = spielListSubScoreHeight
            findViewById<TikDigitalTextView>(R.id.score_sub_right).setTextSize(subScoreTextSize)


            findViewById<TikDigitalTextView>(R.id.score_sub_separator).layoutParams.height = spielListSubScoreHeight
            findViewById<TikDigitalTextView>(R.id.score_sub_separator).setTextSize(subScoreTextSize)

            // The sub title uses the same size as the main title, and its height is not changed
            // here.
            findViewById<TikSlabBoldTextView>(R.id.score_sub_title).setTextSize(titleTextSize)

        }
    }
}
