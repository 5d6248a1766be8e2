/*
 * Shows load-more rows either as a progress indicator or as clickable title text. The listener's
 * isLoadingMore flag chooses the initial state. When not loading, bind picks one of three click
 * actions. If the row has a ref, the click is reported through intentStarter. Otherwise the URL of
 * the first MoreAction in the screen model goes to the listener with the holder's position. If
 * neither exists, the text is made unclickable. The screen model comes from setModel and is read
 * at each bind, so it has to be set before binding for the URL to be found.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.tickaroo.apimodel.ILoadMoreRow
import com.tickaroo.apimodel.android.MoreAction
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.tiklib.string.TikStringUtils
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.model.screen.TikScreenModel
import com.tickaroo.ui.recyclerview.TikCardViewHolder

import java.util.Arrays


class LoadMoreAdapterDelegate @JvmOverloads constructor(activity: Activity, private val listener: LoadMoreAdapterDelegate.ILoadMoreAdapterDelegateListener?, private val intentStarter: ITikIntentStarter?, private val layoutRes: Int = R.layout.row_loadmore) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, LoadMoreAdapterDelegate.LoadMoreViewHolder>(activity) {

    /**
     * Stays null until setModel is called; a null model gives no load-more URL.
     */
    private var screenModel: TikScreenModel? = null

    /**
     * Only stores the model; rows that are already bound keep their old URL until they are bound
     * again.
     */
    fun setModel(screenModel: TikScreenModel?) {
        this.screenModel = screenModel
    }

    protected override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean {
        return item.row is ILoadMoreRow
    }

    override fun onCreateViewHolder(parent: ViewGroup): LoadMoreAdapterDelegate.LoadMoreViewHolder {
        return LoadMoreAdapterDelegate.LoadMoreViewHolder(inflater.inflate(layoutRes, parent, false))
    }

    protected override fun onBindViewHolder(item: TikScreenItem, viewHolder: LoadMoreAdapterDelegate.LoadMoreViewHolder) {
        viewHolder.bind(item.row as ILoadMoreRow, intentStarter, listener, screenModel)
    }

    interface ILoadMoreAdapterDelegateListener {
        fun onLoadMoreActivated(url: String?, loadMoreButtonPosition: Int)

        /**
         * Read only at bind time, so a change takes effect on rows only after they are bound
         * again.
         */
        val isLoadingMore: Boolean
    }

    class LoadMoreViewHolder(v: View) : TikCardViewHolder(v) {

        fun bind(row: ILoadMoreRow, intentStarter: ITikIntentStarter?, listener: LoadMoreAdapterDelegate.ILoadMoreAdapterDelegateListener?, screenModel: TikScreenModel?) {
            itemView.ticker_row_load_more_text.text = row.title

            // A null listener counts as not loading.
            if (listener?.isLoadingMore == true) {
                itemView.ticker_row_load_more_progress.setVisibility(View.VISIBLE)
                itemView.ticker_row_load_more_text.setVisibility(View.INVISIBLE)
            } else {
                itemView.ticker_row_load_more_progress.setVisibility(View.INVISIBLE)
                itemView.ticker_row_load_more_text.setVisibility(View.VISIBLE)
                if (row.ref != null) {
                    // The click swaps to the progress view at once, before any result, and the row
                    // stays that way until it is bound again.
                    itemView.ticker_row_load_more_text.setOnClickListener {
                        itemView.ticker_row_load_more_progress.setVisibility(View.VISIBLE)
                        itemView.ticker_row_load_more_text.setVisibility(View.INVISIBLE)
                        intentStarter?.didInteract(IUIEventWrapper.CLICK_EVENT, row)
                    }
                } else {
                    val moreUrl = loadMoreUrl(screenModel)
                    // A null or empty URL leaves the text without a click action.
                    if (TikStringUtils.isNotEmpty(moreUrl)) {
                        itemView.ticker_row_load_more_text.setOnClickListener {
                            // adapterPosition is read when the click happens, not at bind time, so
                            // it reflects the holder's current place in the adapter.
                            listener?.onLoadMoreActivated(moreUrl, adapterPosition)
                            itemView.ticker_row_load_more_progress.setVisibility(View.VISIBLE)
                            itemView.ticker_row_load_more_text.setVisibility(View.INVISIBLE)
                        }
                    } else {
                        // Clears a listener left by an earlier bind of this recycled holder; a
                        // null listener does not reset clickability, hence the next line.
                        itemView.ticker_row_load_more_text.setOnClickListener(null)
                        itemView.ticker_row_load_more_text.isClickable = false
                    }
                }
            }
        }

        // Url of the first MoreAction of the screen, if any
        private fun loadMoreUrl(screenModel: TikScreenModel?): String? {
            var loadMoreUrl: String? = null
            val actions = screenModel?.screen?.actions

            if (actions != null) {
                val actionList = Arrays.asList(*actions)

                // Only the first MoreAction counts, even if its url is null: for actions [A,
                // MoreAction(url = null), MoreAction(url = "x")] the result is null, so the row is
                // not clickable.
                for (action in actionList) {
                    if (action is MoreAction) {
                        loadMoreUrl = action.url
                        break
                    }
                }
            }

            return loadMoreUrl
        }
    }
}

// views of row_loadmore (the synthetic view properties, looked up)
private val View.ticker_row_load_more_text get() = findViewById<android.widget.TextView>(R.id.ticker_row_load_more_text)
/**
 * Typed as a plain View because the code only changes its visibility.
 */
private val View.ticker_row_load_more_progress get() = findViewById<View>(R.id.ticker_row_load_more_progress)
