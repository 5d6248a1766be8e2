/*
 * Renders list rows whose row model is an INewsEventRow, adding a six-slot action menu on top of
 * the plain news-event row. The delegate holds the id of the one row whose menu is open and passes
 * itself to each bind as the MenuBuilder callback. Through that callback, MenuBuilder can ask
 * whether a row is open (isOpenedItem) and record a newly opened row (setId). Each bind runs the
 * base news-event binding first. It then either builds the menu or hides the edit button, and
 * finally sets a ripple background.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.animation.ValueAnimator
import android.app.Activity
import android.support.v4.content.ContextCompat
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tickaroo.apimodel.INewsEventRow
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.drawable.ripple.getSelectableDrawable
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.amateure.recyclerview.ext.getDisplayWidth
import com.tickaroo.ui.amateure.recyclerview.ext.toPx
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate
import com.tickaroo.ui.recyclerview.viewholder.MenuBuilder
import com.tickaroo.ui.views.TikActionMenuView
import com.tickaroo.ui.views.TikSlabRegularTextView
import com.tickaroo.ui.views.media.item.TikMediaViewRect
import okhttp3.OkHttpClient

class NewsEventWithMenuAdapterDelegate @JvmOverloads constructor(
        activity: Activity,
        val imageLoader: ITikImageLoader,
        val client: OkHttpClient? = null,
        val screenActionDelegate: ITikScreenActionDelegate? = null,
        val layoutRes: Int = R.layout.row_news_event_with_menu
) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem,
        NewsEventWithMenuAdapterDelegate.NewsEventWithMenuViewHolder>(activity), MenuBuilder.IMenuBuilderCallback {
    /**
     * A single id shared by every view holder bound through this delegate, so at most one row is
     * treated as open; null means none.
     */
    var itemWithOpenMenu: String? = null


    /**
     * Only the row's runtime type is checked, so the cast in bindView holds for every row this
     * delegate accepts.
     */
    override fun isForViewType(item: TikScreenItem, items: MutableList<TikScreenItem>?, position: Int): Boolean {
        return item.row is INewsEventRow
    }

    override fun onCreateViewHolder(parent: ViewGroup): NewsEventWithMenuViewHolder {
        val view = inflater.inflate(layoutRes, parent, false)
        return NewsEventWithMenuViewHolder(view, imageLoader, screenActionDelegate, client)
    }

    override fun onBindViewHolder(item: TikScreenItem, vh: NewsEventWithMenuViewHolder) {
        vh.bindView(item, this)

    }

    /**
     * A null item or row falls back to false, a Boolean that never equals a String, so the result
     * is false. For example, a row id "42" with itemWithOpenMenu "42" gives true.
     */
    override fun isOpenedItem(item: TikScreenItem?): Boolean {
        return (item?.row?.get_id() ?: false) == itemWithOpenMenu
    }

    /**
     * Setting null makes isOpenedItem report false for every row that has an id.
     */
    override fun setId(id: String?) {
        itemWithOpenMenu = id
    }

    class NewsEventWithMenuViewHolder(itemView: View, imageloader: ITikImageLoader, val screenActionDelegate: ITikScreenActionDelegate?, client: OkHttpClient?) : NewsEventAdapterDelegate.NewsEventViewHolder(itemView, imageloader, client, screenActionDelegate) {
        var valueAnimator: ValueAnimator? = null
        val menuBuilder: MenuBuilder = MenuBuilder.getSingelton(itemView.context)
        /**
         * Capacity six matches the six lookups in init; the order of the adds fixes the slot order
         * handed to createMenu.
         */
        val actionMenuViews: ArrayList<TikActionMenuView> = ArrayList<TikActionMenuView>(6)
        /**
         * The display width minus the write padding on both sides, e.g. a 1080 px display with 16
         * px padding gives 1048.
         */
        override val viewWidth: Int = itemView.context.getDisplayWidth() - itemView.context.resources.getDimension(R.dimen.fragment_write_padding).toInt() * 2

        init {
            actionMenuViews.add(itemView.findViewById<TikActionMenuView>(R.id.row_news_menu_1))
            actionMenuViews.add(itemView.findViewById<TikActionMenuView>(R.id.row_news_menu_2))
            actionMenuViews.add(itemView.findViewById<TikActionMenuView>(R.id.row_news_menu_3))
            actionMenuViews.add(itemView.findViewById<TikActionMenuView>(R.id.row_news_menu_4))
            actionMenuViews.add(itemView.findViewById<TikActionMenuView>(R.id.row_news_menu_5))
            actionMenuViews.add(itemView.findViewById<TikActionMenuView>(R.id.row_news_menu_6))
        }

        fun bindView(screenItem: TikScreenItem, callback: MenuBuilder.IMenuBuilderCallback) {
            // The base binding runs first so the shared text, date and image views are filled
            // before the menu is built over them.
            super.bindView(screenItem)
            // This cast fails with ClassCastException for any row that did not pass isForViewType.
            val item = screenItem.row as INewsEventRow

            if (screenActionDelegate != null) {
                val menuModel = item.menu
                // A missing menu, null items or an empty list all hide the edit button, so no
                // empty menu is built.
                if (menuModel == null || menuModel.items == null || menuModel.items.isEmpty()) {
                    itemView.findViewById<ImageView>(R.id.row_news_preview_edit_button).visibility = View.GONE
                } else {
                    // adapterPosition is the holder's current position. Passing the delegate as
                    // callback lets MenuBuilder read and update the open-row state.
                    menuBuilder.createMenu(itemView.context, screenItem, itemView,
                            itemView.findViewById<TikSlabRegularTextView>(R.id.row_news_preview_text),
                            itemView.findViewById<TextView>(R.id.row_news_preview_date),
                            itemView.findViewById<TikMediaViewRect>(R.id.row_news_preview_image),
                            itemView.findViewById<LinearLayout>(R.id.row_news_menu_container),
                            actionMenuViews, imageLoader, screenActionDelegate, valueAnimator,
                            itemView, adapterPosition, callback)
                    itemView.findViewById<ImageView>(R.id.row_news_preview_edit_button).visibility = View.VISIBLE

                }
            } else {
                // Without a screen action delegate the button stays hidden even when the row has
                // menu items.
                itemView.findViewById<ImageView>(R.id.row_news_preview_edit_button).visibility = View.GONE
            }

            val normalRippleColor = ContextCompat.getColor(itemView.context, R.color.main_color)
            val pressedRippleColor = ContextCompat.getColor(itemView.context, R.color.controller)
            // The background is rebuilt on every bind, using main_color as the normal colour and
            // controller as the pressed colour.
            itemView.background = getSelectableDrawable(normalRippleColor, pressedRippleColor, 6.toPx(itemView.context))
        }
    }
}
