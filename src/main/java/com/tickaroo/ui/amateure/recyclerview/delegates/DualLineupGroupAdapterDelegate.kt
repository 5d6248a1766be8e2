/*
 * Builds a two-column lineup row: each opponent's players become one line of hexagon event icons
 * next to the player's name. bindView clears both containers and then adds one FlexboxLayout per
 * player. The left column uses reversed row direction so its entries mirror the right column. The
 * holder's size fields are computed once per holder and shared by createIcon and addTitle, so
 * every icon and title in a row has the same height.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.tickaroo.apimodel.IDualLineupGroupRow
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.amateure.recyclerview.ext.toPx
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate

class DualLineupGroupAdapterDelegate(activity: Activity, val imageLoader: ITikImageLoader, val layoutResId: Int = R.layout.row_dual_lineup_group) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, DualLineupGroupAdapterDelegate.DualLineupGroupViewHolder>(activity) {

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: DualLineupGroupViewHolder) {
        viewHolder.bindView(item.row as IDualLineupGroupRow)
    }

    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>?, position: Int): Boolean = item.row is IDualLineupGroupRow

    override fun onCreateViewHolder(parent: ViewGroup): DualLineupGroupViewHolder {
        val v = inflater.inflate(layoutResId, parent, false)
        return DualLineupGroupViewHolder(v, imageLoader)
    }


    class DualLineupGroupViewHolder(itemView: View, val imageLoader: ITikImageLoader) : RecyclerView.ViewHolder(itemView) {

        /**
         * The dimension is in pixels and truncated to Int, and it gives the inner icon size before
         * padding.
         */
        val imageDimensions = itemView.context.resources.getDimension(R.dimen.row_lineup_position_icon_size).toInt()

        /**
         * Two units converted by toPx for this context. The margin serves as icon padding and,
         * doubled, as the title's side padding.
         */
        val margin = 2.toPx(itemView.context)


        /**
         * The margin is added on both sides. For example, with margin 4 and imageDimensions 24 the
         * width is 32 and the height is (32 * 1.127) = 36.064, truncated to 36.
         */
        val imageWidth = margin * 2 + imageDimensions
        // Icon height is stretched to fit the hexagon background
        val imageHeight = ((margin * 2 + imageDimensions) * 1.127).toInt()

        /**
         * A new ImageView is made for each icon. Its padding keeps the image inside the hexagon
         * background, and the loader fills it asynchronously from the eventIcon string.
         */
        fun createIcon(context: Context, eventIcon: String): ImageView {
            return ImageView(context).apply {
                layoutParams = FlexboxLayout.LayoutParams(imageWidth, imageHeight)
                setPadding(margin, margin, margin, margin)
                setBackgroundResource(R.drawable.ic_hexagon)
                imageLoader.loadImage(context, eventIcon, this)
            }
        }

        /**
         * The title is limited to one line and ellipsized at the end. Its padding sits on the left
         * when left is true and on the right otherwise, which is the side facing the icons in each
         * column's flex direction.
         */
        fun addTitle(context: Context, playerTitle: String?, parent: ViewGroup, left: Boolean = true) {
            val title = TextView(context).apply {
                text = playerTitle
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                if (left) {
                    setPadding(margin * 2, 0, 0, 0)
                } else {
                    setPadding(0, 0, margin * 2, 0)
                }
            }
            // The height is set to imageHeight so the name lines up vertically with the icons in
            // the same flex line.
            parent.addView(title, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, imageHeight))
        }

        /**
         * The caller passes alignContent as a raw Int. Wrapping lets a long list of icons continue
         * on further lines, and the items are centred across each line.
         */
        fun createFlexbox(context: Context, alignContent: Int, flexDirection: Int): FlexboxLayout {
            return FlexboxLayout(context).apply {
                setAlignContent(alignContent)
                setFlexDirection(flexDirection)
                setFlexWrap(FlexboxLayout.FLEX_WRAP_WRAP)
                alignItems = FlexboxLayout.ALIGN_ITEMS_CENTER
            }
        }

        fun bindView(item: IDualLineupGroupRow) {
            itemView.row_dual_lineup_title_left.text = item.opponent1Group.title
            itemView.row_dual_lineup_title_right.text = item.opponent2Group.title

            // Recycled holders still contain the previous row's player lines, so without clearing
            // them the players would pile up on each bind.
            itemView.row_dual_lineup_container_left.removeAllViews()
            itemView.row_dual_lineup_container_right.removeAllViews()

            // A null players list leaves the column empty, and a null eventIcons list gives a
            // player with a name only.
            item.opponent1Group.players?.forEach { player ->
                val context = itemView.context

                // With ROW_REVERSE the title, added first, sits at the right edge and the icons
                // run leftward from it, mirroring the right column.
                createFlexbox(context, 1, FlexboxLayout.FLEX_DIRECTION_ROW_REVERSE).apply {
                    addTitle(context, player.title, this)
                    player.eventIcons?.forEach { eventIcon ->
                        addView(createIcon(context, eventIcon))
                    }
                    // Left player lines are added with itemView's layout params, while right lines
                    // get the container's defaults.
                    itemView.row_dual_lineup_container_left.addView(this, itemView.layoutParams)
                }
            }
            item.opponent2Group.players?.forEach { player ->
                val context = itemView.context
                // Normal row direction puts the title at the left edge with the icons following to
                // its right.
                createFlexbox(context, 0, FlexboxLayout.FLEX_DIRECTION_ROW).apply {
                    addTitle(context, player.title, this, false)

                    player.eventIcons?.forEach { eventIcon ->
                        addView(createIcon(context, eventIcon))
                    }

                    itemView.row_dual_lineup_container_right.addView(this)
                }
            }

        }
    }
}

// views of row_dual_lineup_group (the synthetic view properties, looked up)
private val View.row_dual_lineup_title_left get() = findViewById<android.widget.TextView>(R.id.row_dual_lineup_title_left)
private val View.row_dual_lineup_title_right get() = findViewById<android.widget.TextView>(R.id.row_dual_lineup_title_right)
private val View.row_dual_lineup_container_left get() = findViewById<android.widget.LinearLayout>(R.id.row_dual_lineup_container_left)
private val View.row_dual_lineup_container_right get() = findViewById<android.widget.LinearLayout>(R.id.row_dual_lineup_container_right)
