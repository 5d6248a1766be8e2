/*
 * Shows a dismissible info card in a RecyclerView: it draws the row's text, button and optional
 * title, and forwards button clicks to an optional intent starter. The adapter first asks
 * isForViewType whether an item's row is an IDismissibleInfoRow. It then inflates the layout in
 * onCreateViewHolder and hands the row to the holder's bind in onBindViewHolder.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.tickaroo.apimodel.IDismissibleInfoRow
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate
import com.tickaroo.ui.recyclerview.delegates.ButtonRowAdapterDelegate

class DismissibleTextAdapterDelegate @JvmOverloads constructor(activity: Activity, val intentStarter: ITikIntentStarter? = null, val layoutResId: Int = R.layout.row_dismissible_text) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, DismissibleTextAdapterDelegate.DismissibleTextViewHolder>(activity) {


    /**
     * The delegate is chosen by row type alone, so the list and the position play no part in the
     * decision.
     */
    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean = item.row is IDismissibleInfoRow

    override fun onCreateViewHolder(parent: ViewGroup): DismissibleTextViewHolder {
        val v = inflater.inflate(layoutResId, parent, false)
        return DismissibleTextViewHolder(v, intentStarter)
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: DismissibleTextViewHolder) {
        // The cast relies on isForViewType having accepted this item, and a row of any other type
        // would throw ClassCastException here.
        viewHolder.bind(item.row as IDismissibleInfoRow)
    }

    class DismissibleTextViewHolder(v: View, val intentStarter: ITikIntentStarter?) : TikCardViewHolder(v) {

        fun bind(row: IDismissibleInfoRow) {
            itemView.row_dismissible_text_text.setText(row.text)
            itemView.row_dismissible_text_button.setText(row.buttonTitle)
            ButtonRowAdapterDelegate.ButtonRowAdapterViewHolder.applyButtonType(itemView.row_dismissible_text_button, row.buttonType)
            // The listener is replaced on every bind, so a recycled holder always reports the row
            // it currently shows. If intentStarter is null, a click does nothing.
            itemView.row_dismissible_text_button.setOnClickListener {
                intentStarter?.didInteract(IUIEventWrapper.CLICK_EVENT, row)
            }
            // A null or empty title collapses the view with GONE. VISIBLE must be set again in the
            // other branch because a recycled holder may have been hidden by an earlier bind.
            if (row.title.isNullOrEmpty()) {
                itemView.row_dismissible_text_title.visibility = View.GONE
            } else {
                itemView.row_dismissible_text_title.setText(row.title)
                itemView.row_dismissible_text_title.visibility = View.VISIBLE
            }
        }

    }
}

// views of row_dismissible_text (the synthetic view properties, looked up)
private val View.row_dismissible_text_text get() = findViewById<android.widget.TextView>(R.id.row_dismissible_text_text)
/**
 * These getters call findViewById on every access, so each bind looks the views up again.
 */
private val View.row_dismissible_text_button get() = findViewById<android.support.v7.widget.AppCompatButton>(R.id.row_dismissible_text_button)
private val View.row_dismissible_text_title get() = findViewById<android.widget.TextView>(R.id.row_dismissible_text_title)
