/*
 * Renders a match lineup card in a recycler list. The delegate claims items whose row is an
 * ILineupRow, inflates the configurable layout and passes binding to LineupViewHolder. Each bind
 * clears the card's container and rebuilds it: first one position view per group, which
 * PositionHolder fills with player views from PlayerHolder, then one button per menu item that
 * reports clicks to the screen action delegate. Player event icons are ImageViews placed in a
 * flexbox and loaded through the shared image loader, after which the container is shown and
 * measured.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.animation.ObjectAnimator
import android.app.Activity
import android.support.annotation.ColorRes
import android.support.annotation.LayoutRes
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.flexbox.FlexboxLayout
import com.tickaroo.apimodel.ILineupRow
import com.tickaroo.apimodel.IRowLineupGroup
import com.tickaroo.apimodel.IRowPlayer
import com.tickaroo.apimodel.IRubikMenuAction
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.tiklib.display.TikDimensionConverter
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder
import com.tickaroo.ui.recyclerview.utils.animation.TikMaterialInterpolator

/**
 * Display the Line up of a match, by each group of positions
 */
class LineupAdapterDelegate @JvmOverloads constructor(activity: Activity, private val screenActionDelegate: ITikScreenActionDelegate?, val imageLoader: ITikImageLoader,
													  @ColorRes
													  private val tintBackgroundColor: Int = R.color.tickaroo_primary_color,
													  @LayoutRes
													  val layoutResId: Int = R.layout.row_lineup) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, LineupAdapterDelegate.LineupViewHolder>(activity) {
	/**
	 * The delegate is chosen only by the runtime type of the row; the position and the list are
	 * not consulted.
	 */
	override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean {
		return item.row is ILineupRow
	}

	/**
	 * The view is inflated with attachToRoot false because the recycler view attaches it; the tint
	 * colour and image loader go to every holder.
	 */
	override fun onCreateViewHolder(parent: ViewGroup): LineupViewHolder {
		return LineupViewHolder(inflater.inflate(layoutResId, parent, false), tintBackgroundColor, imageLoader)
	}

	/**
	 * The cast holds because isForViewType accepted this item only when its row was an ILineupRow.
	 */
	override fun onBindViewHolder(item: TikScreenItem, viewHolder: LineupViewHolder) {
		viewHolder.bind(item.row as ILineupRow, inflater, screenActionDelegate)
	}


	class LineupViewHolder(itemView: View, @ColorRes tintBackgroundColor: Int, val imageLoader: ITikImageLoader):TikCardViewHolder(itemView) {

		private var isExpanded: Boolean = false
		private var originalHeight: Int = 0
		private val animationDuration: Int = 300
		private lateinit var openAnim: ObjectAnimator
		private lateinit var closeAnim: ObjectAnimator
		private var lineupHeight: Int = 0

		/**
		 * The icon is hidden here, yet it is still tinted, and both 300 ms rotation animators (0
		 * to 180 degrees and back) are built once per holder for reuse across binds.
		 */
		init{

			itemView.findViewById<ImageView>(R.id.row_lineup_icon).visibility = View.GONE
			DrawableCompat.setTint(itemView.findViewById<ImageView>(R.id.row_lineup_icon).drawable,ContextCompat.getColor(itemView.context,tintBackgroundColor))
			openAnim = ObjectAnimator.ofFloat(itemView.findViewById<ImageView>(R.id.row_lineup_icon), "rotation", 0f, 180f)
			openAnim.duration = animationDuration.toLong()
			openAnim.interpolator = TikMaterialInterpolator()
			closeAnim = ObjectAnimator.ofFloat(itemView.findViewById<ImageView>(R.id.row_lineup_icon), "rotation", 180f, 0f)
			closeAnim.duration = animationDuration.toLong()
			closeAnim.interpolator = TikMaterialInterpolator()
			lineupHeight = -1
		}



		fun bind(row:ILineupRow,inflater: LayoutInflater, screenActionDelegate: ITikScreenActionDelegate?){

			val titleText = row.opponent.title
			// Holders are recycled, so the views from the previous bind are removed first; without
			// this, groups and buttons would pile up.
			itemView.findViewById<LinearLayout>(R.id.row_lineup_container).removeAllViews()

			itemView.findViewById<TextView>(R.id.row_lineup_title).text = titleText



			// A null groups array adds no position views, but the menu buttons are still added.
			row.groups?.let {
				it.asList().forEach {

					val view = inflater.inflate(R.layout.row_lineup_position, itemView.findViewById<LinearLayout>(R.id.row_lineup_container), false)
					val holder = PositionHolder(view)
					holder.bind(it,inflater)
					itemView.findViewById<LinearLayout>(R.id.row_lineup_container).addView(view)
				}
			}

			row.menu?.let {

				// Menu buttons are added after all groups in index order, so they always sit below
				// the lineup.
				it.items?.let { items ->
					items.indices.forEach {
						val action = items[it]

						val view = inflater.inflate(R.layout.row_form_button_big_fat_text, itemView.findViewById<LinearLayout>(R.id.row_lineup_container), false)
						val acb_container = view as LinearLayout
						val acb = acb_container.findViewById<TextView>(R.id.row_form_string_textinputlayout)
						acb.text = action.title

						// Only IRubikMenuAction items get a click listener; other actions show
						// their title and do nothing when tapped, and a null delegate drops the
						// click.
						if (action is IRubikMenuAction) {
							acb_container.setOnClickListener {
								screenActionDelegate?.didInteract(IUIEventWrapper.CLICK_EVENT, action)
							}
						}
						itemView.findViewById<LinearLayout>(R.id.row_lineup_container).addView(acb_container)
					}
				}

			}

			itemView.findViewById<LinearLayout>(R.id.row_lineup_container).visibility = View.VISIBLE
			isExpanded = true
			itemView.findViewById<LinearLayout>(R.id.row_lineup_container).addView(View(itemView.context))

			// measure(0,0) passes UNSPECIFIED specs for both dimensions, so measuredHeight is the
			// full content height regardless of the parent's size.
			itemView.findViewById<LinearLayout>(R.id.row_lineup_container).measure(0,0)
			lineupHeight =itemView.findViewById<LinearLayout>(R.id.row_lineup_container).measuredHeight

		}



		inner class PositionHolder(val view:View){
			fun bind(group:IRowLineupGroup,inflater:LayoutInflater){
				val titleText = group.title
				view.findViewById<TextView>(R.id.row_lineup_position_title).text = titleText
				// Each player gets its own inflated row, appended in array order; the position
				// view is freshly inflated on every bind, so it needs no clearing.
				group.players.asList().forEach {
					val view =inflater.inflate(R.layout.row_lineup_position_player, this.view.findViewById<LinearLayout>(R.id.row_lineup_position_container), false)
					val holder = PlayerHolder(view)
					holder.bind(it)
					this.view.findViewById<LinearLayout>(R.id.row_lineup_position_container).addView(view)
				}

			}


			inner class PlayerHolder(val view: View){

				/**
				 * The icon size is a dimension resource in pixels, and the margin is 5 dp
				 * converted to pixels for the current display.
				 */
				var imageDimensions:Int = view.context.resources.getDimension(R.dimen.row_lineup_position_icon_size).toInt()
				var margin = TikDimensionConverter.dpToPx(view.context,5)

				fun bind(player: IRowPlayer){
					val title = player.title
					view.findViewById<TextView>(R.id.row_lineup_position_player_name).text = title
					player.eventIcons?.let {
						if (it.isNotEmpty()) {
							it.forEach {
								val icon = ImageView(view.context)
								icon.layoutParams = FlexboxLayout.LayoutParams(imageDimensions + margin, imageDimensions)
								icon.setPadding(0, 0, margin, 0)
								view.findViewById<FlexboxLayout>(R.id.row_lineup_position_player_container).addView(icon)
								// imageLoader belongs to the outer LineupViewHolder and is
								// reachable because both nested holders are inner classes.
								imageLoader.loadImage(view.context,it, icon)
							}

						}
					}
				}
			}
		}
	}
}
