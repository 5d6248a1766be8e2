/*
 * Binds IButtonRow items to a card view holder whose layout holds a button with id R.id.button.
 * The delegate inflates a layout that defaults to row_button_row. Each bind sets the title, then
 * an optional custom background, then the styling for the row's ButtonType, and then a click
 * listener that reports a CLICK_EVENT to the intent starter. Because the type styling runs after
 * the custom background, any of the four listed types replaces that background.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import android.support.annotation.LayoutRes
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatButton
import android.view.View
import android.view.ViewGroup
import com.tickaroo.apimodel.ButtonType
import com.tickaroo.apimodel.IButtonRow
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.ITikRippleViewHolder
import com.tickaroo.ui.recyclerview.TikCardViewHolder

/**
 * An [AbstractRowAdapterDelegate] for [IButtonRow]s
 *
 * @param layoutResId A custom layout resource id. (NOTE: The layout file requires a button with id R.id.button)
 * @param backgroundDrawableResId A custom background resource for the button
 */
class ButtonRowAdapterDelegate @JvmOverloads constructor(activity: Activity, private val intentStarter: ITikIntentStarter?, @DrawableRes private val backgroundDrawableResId: Int = 0, @LayoutRes val layoutResId: Int = R.layout.row_button_row) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, ButtonRowAdapterDelegate.ButtonRowAdapterViewHolder>(activity) {

    /**
     * Claims any item whose row is an IButtonRow, which is what makes the cast in onBindViewHolder
     * hold.
     */
    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean {
        return item.row is IButtonRow
    }

    override fun onCreateViewHolder(parent: ViewGroup): ButtonRowAdapterViewHolder {
        return ButtonRowAdapterViewHolder(inflater.inflate(layoutResId, parent, false))
    }

    public override fun onBindViewHolder(item: TikScreenItem, viewHolder: ButtonRowAdapterViewHolder) {
        viewHolder.bindView(item.row as IButtonRow, intentStarter, backgroundDrawableResId)
    }

    class ButtonRowAdapterViewHolder(v: View) : TikCardViewHolder(v), ITikRippleViewHolder {

        /**
         * Separate from TikCardViewHolder.bindView, which takes different parameters and is not
         * called here, so the base ripple or click container gets no listener from this path.
         */
        fun bindView(row: IButtonRow, intentStarter: ITikIntentStarter?, @DrawableRes backgroundDrawableResId: Int) {
            itemView.findViewById<AppCompatButton>(R.id.button).setText(row.title)
            // 0 is the default and means the layout's own background is kept. Only positive ids
            // are applied.
            if (backgroundDrawableResId > 0) {
                itemView.findViewById<AppCompatButton>(R.id.button).setBackground(ContextCompat.getDrawable(itemView.context, backgroundDrawableResId))
            }

            applyButtonType(itemView.findViewById<AppCompatButton>(R.id.button), row.buttonType)

            // The listener is replaced on every bind, so a recycled holder reports its current
            // row. With no intent starter, the click does nothing.
            itemView.findViewById<AppCompatButton>(R.id.button).setOnClickListener { if (intentStarter != null) intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, row) }

        }

        override fun isStaticColor(): Boolean {
            return false
        }

        /**
         * Resolves the color resource to a color int. Does nothing when the layout has no ripple
         * view.
         */
        override fun setRippleColor(@ColorRes colorResID: Int) {
            if (ripple != null) ripple!!.setRippleColor(ContextCompat.getColor(itemView.context, colorResID))
        }

        companion object {

            /**
             * Primary and Standard share the white-on-orange look. Secondary and Destructive use
             * color state lists, so the text color can follow the button's state. A null or any
             * other type leaves the button's current colors and background untouched.
             */
            fun applyButtonType(button: AppCompatButton, buttonType: ButtonType?) {
                when (buttonType) {
                    ButtonType.Primary, ButtonType.Standard -> {
                        button.setTextColor(ContextCompat.getColor(button.context, R.color.white))
                        button.setBackground(ContextCompat.getDrawable(button.context, R.drawable.orange_button_background))
                    }
                    ButtonType.Secondary -> {
                        button.setTextColor(ContextCompat.getColorStateList(button.context, R.drawable.form_secondary_button_text_color))
                        button.setBackground(ContextCompat.getDrawable(button.context, R.drawable.form_secondary_button_background))
                    }
                    ButtonType.Destructive -> {
                        button.setTextColor(ContextCompat.getColorStateList(button.context, R.drawable.form_delete_button_text_color))
                        button.setBackground(ContextCompat.getDrawable(button.context, R.drawable.form_delete_button_background))
                    }
                    else -> {}
                }
            }
        }
    }

}
