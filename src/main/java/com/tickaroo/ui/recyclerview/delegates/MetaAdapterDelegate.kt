/*
 * Shows a meta-info row as a key with an optional value, sub-value, icon, ref arrow and action
 * tags. isForViewType claims items whose row is an IMetaInfoRow. onCreateViewHolder inflates the
 * layout, and onBindViewHolder passes the cast row and the delegate's collaborators to bind.
 * Because holders are recycled, bind sets each optional view in both directions: GONE when its
 * data is missing and VISIBLE with fresh content when present. It also removes old action tags
 * before adding new ones.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.support.annotation.LayoutRes
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.android.flexbox.FlexboxLayout
import com.tickaroo.apimodel.IMetaInfoRow
import com.tickaroo.apimodel.IRubikMenuAction
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder
import com.tickaroo.ui.views.TikTagView

class MetaAdapterDelegate @JvmOverloads constructor(
    activity: Activity,
    private val intentStarter: ITikIntentStarter?,
    private val screenActionDelegate: ITikScreenActionDelegate?,
    private val imageLoader: ITikImageLoader,
    @LayoutRes private val layoutResId: Int = R.layout.row_meta
) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, MetaAdapterDelegate.MetaViewHolder>(activity) {

    /**
     * Only the row's runtime type decides; the list and position are not used.
     */
    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean {
        return item.getRow() is IMetaInfoRow
    }

    override fun onCreateViewHolder(parent: ViewGroup): MetaViewHolder {
        return MetaViewHolder(inflater.inflate(layoutResId, parent, false))
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: MetaViewHolder) {
        // The cast depends on isForViewType having matched; bind receives its collaborators on
        // every call instead of storing them in the holder.
        viewHolder.bind(item.getRow() as IMetaInfoRow, intentStarter, screenActionDelegate, imageLoader)
    }

    /**
     * The holder keeps no dependencies of its own; everything it needs comes in through bind.
     */
    class MetaViewHolder(v: View) : TikCardViewHolder(v) {
        fun bind(row: IMetaInfoRow, intentStarter: ITikIntentStarter?, screenActionDelegate: ITikScreenActionDelegate?, imageLoader: ITikImageLoader) {
            // remove all actions left from a previous bind
            itemView.findViewById<FlexboxLayout>(R.id.row_meta_action_container).removeAllViews()

            itemView.findViewById<TextView>(R.id.row_meta_key).text = row.getKey()

            // A null or empty value hides the view. The else branch must set VISIBLE again because
            // a recycled holder may still have it hidden from an earlier row.
            if (row.getValue() == null || row.getValue().isEmpty()) {
                itemView.findViewById<TextView>(R.id.row_meta_value).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.row_meta_value).text = row.getValue()
                itemView.findViewById<TextView>(R.id.row_meta_value).visibility = View.VISIBLE
            }

            // Same rule as the value: a null or empty sub-value hides the view, and the other case
            // restores it.
            if (row.getSubValue() == null || row.getSubValue().isEmpty()) {
                itemView.findViewById<TextView>(R.id.row_meta_subvalue).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.row_meta_subvalue).text = row.getSubValue()
                itemView.findViewById<TextView>(R.id.row_meta_subvalue).visibility = View.VISIBLE
            }

            // The icon uses isBlank where the texts use isEmpty, so an icon of " " is hidden while
            // a value of " " would still be shown.
            if (row.getIcon() == null || row.getIcon().isBlank()) {
                itemView.findViewById<ImageView>(R.id.row_meta_icon).visibility = View.GONE
            } else {
                // The image loader fills the icon view directly from the icon string.
                imageLoader.loadImage(itemView.context, row.getIcon(), itemView.findViewById<ImageView>(R.id.row_meta_icon))
                itemView.findViewById<ImageView>(R.id.row_meta_icon).visibility = View.VISIBLE
            }

            // A row is tappable only when it has a ref and there is an intent starter to handle
            // the tap.
            if (row.getRef() != null && intentStarter != null) {
                itemView.findViewById<RelativeLayout>(R.id.click_container).setOnClickListener {
                    intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, row)
                }

                // The safe call allows layouts without a ref arrow, because layoutResId can point
                // at a layout that leaves it out.
                itemView.findViewById<ImageView>(R.id.row_meta_ref_arrow)?.visibility = View.VISIBLE
            } else {
                // Rows without a ref, or without a starter, are marked non-clickable and lose the
                // arrow.
                itemView.findViewById<RelativeLayout>(R.id.click_container).isClickable = false
                itemView.findViewById<ImageView>(R.id.row_meta_ref_arrow)?.visibility = View.GONE
            }

            // Tags are built only when a delegate can receive their clicks and the action list is
            // neither null nor empty.
            if (screenActionDelegate != null && (null != row.getActions() && !row.getActions().isEmpty())) {
                row.getActions()?.let {
                    for (action in it) {
                        val actionView = TikTagView(itemView.context)
                        // Every action must be an IRubikMenuAction, or the cast throws.
                        actionView.setAction(action as IRubikMenuAction)
                        actionView.setOnClickListener {
                            // The listener captures this iteration's action, so each tag reports
                            // itself.
                            screenActionDelegate.didInteract(IUIEventWrapper.CLICK_EVENT, action)
                        }
                        // The container is looked up again on each pass and gets one tag per
                        // action, in list order.
                        itemView.findViewById<FlexboxLayout>(R.id.row_meta_action_container).addView(actionView)
                    }
                }
            }
        }
    }
}
