/*
 * Runs one refresh of a screen. It may show a short snackbar, logs a screen view only when the
 * refresh was not automatic, stamps the time, and then hands the url and current model to the
 * presenter. The only state it keeps is that time stamp.
 */
package com.tickaroo.common.ticker.delegates

import android.content.Context
import android.support.design.widget.Snackbar
import android.view.View
import com.tickaroo.common.R
import com.tickaroo.common.config.track.ITikTrackCallback
import com.tickaroo.common.config.track.TikTrackConfig
import com.tickaroo.common.ticker.presenter.ITikRefreshPresenter
import com.tickaroo.ui.model.screen.TikScreenModel
import java.util.Date

/**
 * Reloads a screen for a fragment: notes when, tells the user (sneak bar) and tracks a refresh the user asked for.
 */
class TikRefreshDelegate {

    /**
     * Set just before the presenter is asked, so it records when the latest refresh began; it
     * stays null until the first call.
     */
    var lastRefreshDate: Date? = null

    fun refresh(view: View?, context: Context?, presenter: ITikRefreshPresenter, model: TikScreenModel?, url: String?,
                withSneakBar: Boolean, autoRefresh: Boolean, screenName: String, isFanMode: Boolean) {
        if (withSneakBar && view != null && context != null) {
            Snackbar.make(view, context.getString(R.string.ticker_refreshing), Snackbar.LENGTH_SHORT).show()
        }
        if (!autoRefresh) {
            TikTrackConfig.viewAppeared(screenName, isFanMode, ITikTrackCallback.LoadType.TYPE_LOAD, null)
        }
        lastRefreshDate = Date()
        presenter.refresh(url, model, autoRefresh)
    }
}
