/*
 * Adapter delegate that handles screen items whose row is an IToggleRow, inflates a toggle layout
 * and binds title, subtitle and switch state into it. On each bind the view holder clears the
 * switch listener, writes the row's values, then attaches a new listener that reports a click
 * event through the optional intent starter.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.support.annotation.LayoutRes
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SwitchCompat
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tickaroo.apimodel.IToggleRow
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate
import org.jetbrains.anko.onCheckedChange

class ToggleAdapterDelegate @JvmOverloads constructor(activity: Activity?,
                            val intentStarter: ITikIntentStarter? = null,
                            @LayoutRes val layoutResId: Int = R.layout.row_toggle)
    : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, ToggleAdapterDelegate.ToggleAdapterViewHolder>(activity) {


    override fun isForViewType(item: TikScreenItem, items: MutableList<TikScreenItem>?, position: Int): Boolean =
            (item.row is IToggleRow)

    /**
     * The cast is only reached for items that isForViewType accepted.
     */
    override fun onBindViewHolder(item: TikScreenItem, viewHolder: ToggleAdapterViewHolder) =
            viewHolder.bindView(item.row as IToggleRow)

    public override fun onCreateViewHolder(parent: ViewGroup): ToggleAdapterViewHolder =
            ToggleAdapterViewHolder(inflater.inflate(layoutResId, parent, false), intentStarter)

    class ToggleAdapterViewHolder(itemView: View, val intentStarter: ITikIntentStarter?) : RecyclerView.ViewHolder(itemView) {

        fun bindView(row: IToggleRow) {

            Log.d("PUSHAROO", "row ${row.subtitle}, status ${row.on}")

            // Detach the old listener so setting the checked state doesn't report an interaction
            itemView.findViewById<SwitchCompat>(R.id.row_toggle_switch).setOnCheckedChangeListener(null)

            itemView.findViewById<TextView>(R.id.row_toggle_name).text = row.title
            itemView.findViewById<TextView>(R.id.row_toggle_subline).text = row.subtitle
            // No callback fires here because the listener was cleared above.
            itemView.findViewById<SwitchCompat>(R.id.row_toggle_switch).isChecked = row.on

            // A rebind replaces this listener, so a recycled holder reports only its current row;
            // without an intent starter the interaction is dropped.
            itemView.findViewById<SwitchCompat>(R.id.row_toggle_switch).onCheckedChange { _, _ ->
                intentStarter?.didInteract(IUIEventWrapper.CLICK_EVENT, row)
            }

            itemView.setOnClickListener {
                // Toggling changes the checked state and so fires the listener above, making a tap
                // on the row report the same click event as a tap on the switch.
                itemView.findViewById<SwitchCompat>(R.id.row_toggle_switch).toggle()
            }
        }
    }
}
