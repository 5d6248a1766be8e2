/*
 * Renders list rows in a RecyclerView, one row per actionable item: its title, a drag handle and
 * one icon per menu action. isForViewType accepts every item, so this delegate draws every row of
 * the list. onCreateViewHolder inflates the row layout and hands the form delegate, the sortable
 * flag and the drag listener to each ItemViewHolder. onBindViewHolder then forwards the item to
 * bindView. Pressing the handle reports the holder to the drag listener, and tapping an icon sends
 * that icon's action to the form delegate.
 */
package com.tickaroo.rubik.mvp.form.ItemList

import android.app.Activity
import android.content.Context
import android.support.v4.view.MotionEventCompat
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.tickaroo.apimodel.IRubikActionableRowItem
import com.tickaroo.apimodel.IRubikMenuAction
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.rubik.mvp.R
import com.tickaroo.rubik.ui.forms.client.IItemListFormFieldDelegate
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate

/**
 * The context is cast to Activity? before it reaches the base class, so it must be an Activity or
 * null.
 */
class TikItemListDelegate(context: Context, val delegate: IItemListFormFieldDelegate, val isSortable: Boolean, val dragStartListener: OnStartDragListener) : AbstractRowAdapterDelegate<IRubikActionableRowItem, IRubikActionableRowItem, TikItemListDelegate.ItemViewHolder>(context as Activity?) {


    /**
     * Called when a row's handle is pressed, so the owner can start dragging that row.
     */
    interface OnStartDragListener {
        fun onDragStarted(viewHolder: RecyclerView.ViewHolder)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder {
        val v = inflater.inflate(R.layout.row_item_list_form_item, parent, false)
        return ItemViewHolder(v, delegate, isSortable, dragStartListener)
    }

    override fun isForViewType(item: IRubikActionableRowItem, items: List<IRubikActionableRowItem>?, position: Int): Boolean {
        return true
    }

    override fun onBindViewHolder(item: IRubikActionableRowItem, viewHolder: ItemViewHolder) {
        viewHolder.bindView(item)
    }

    class ItemViewHolder(val v: View, val delegate: IItemListFormFieldDelegate, val isSortable: Boolean, val dragStartListener: OnStartDragListener) : RecyclerView.ViewHolder(v) {


        fun bindView(item: IRubikActionableRowItem) {
            // Only ACTION_DOWN starts a drag, and the masked action ignores pointer index bits.
            // The listener returns false, so the touch is not consumed and the view still handles
            // it normally.
            itemView.findViewById<ImageView>(R.id.item_list_item_burger).setOnTouchListener { view, motionEvent ->
                if (MotionEventCompat.getActionMasked(motionEvent) == MotionEvent.ACTION_DOWN) {
                    dragStartListener.onDragStarted(this@ItemViewHolder)
                }
                false
            }
            // The touch listener is attached even when the list is not sortable. Hiding the handle
            // with GONE is what keeps it from being touched.
            if (isSortable) {
                itemView.findViewById<ImageView>(R.id.item_list_item_burger).visibility = View.VISIBLE
            } else {
                itemView.findViewById<ImageView>(R.id.item_list_item_burger).visibility = View.GONE
            }


            itemView.findViewById<TextView>(R.id.item_list_item_text).text = item.item.title

            // RecyclerView reuses holders, so the icons from the previously bound item are removed
            // first. Without this, icons would pile up on each rebind.
            itemView.findViewById<LinearLayout>(R.id.item_list_action_container).removeAllViews()

            for (action in item.actions) {
                // Actions of any other type get no icon.
                if (action is IRubikMenuAction) {
                    val actionView = ImageView(v.context)
                    val tikImageLoader = Tickaroo.getHttpConfig().imageLoader
                    tikImageLoader.loadImage(v.context, action.icon, actionView)


                    // Each icon's click handler captures its own action, so a tap sends that
                    // specific action.
                    actionView.setOnClickListener { delegate.triggerRubikAction(action) }
                    itemView.findViewById<LinearLayout>(R.id.item_list_action_container).addView(actionView)
                }
            }

        }


    }


}
