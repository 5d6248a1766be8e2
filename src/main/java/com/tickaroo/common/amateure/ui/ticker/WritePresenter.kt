/*
 * Presenter for the write screen that builds its screen provider lazily from the amateur factory
 * on the first load with a write ref. The update cycle is then started once. Later loads only
 * record the pull-to-refresh flag, and the screen reset and update hooks defer entirely to the
 * base presenter.
 */
package com.tickaroo.common.amateure.ui.ticker

import com.tickaroo.apimodel.IAbstractEditRef
import com.tickaroo.apimodel.ITickerShowScreen
import com.tickaroo.apimodel.ITickerWriteRef
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.http.api.ITickarooApi
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.rubik.ui.amateur.AmateurFactory
import com.tickaroo.ticker.write.TikWritePresenter

class WritePresenter(tickarooApi: ITickarooApi, private val amateurFactory: AmateurFactory, intentStarter: ITikIntentStarter, screenActionDelegate: ITikScreenActionDelegate) : TikWritePresenter(intentStarter, tickarooApi, screenActionDelegate) {

    override fun resetScreen(screen: ITickerShowScreen) {
        super.resetScreen(screen)
    }

    override fun updateScreen(screen: ITickerShowScreen) {
        super.updateScreen(screen)
    }

    override fun loadData(editRef: IAbstractEditRef, pullToRefresh: Boolean) {
        this.pullToRefresh = pullToRefresh
        // The provider is created only once and only for ITickerWriteRef. Other refs, or repeated
        // calls, just store the flag set above.
        if (screenProvider == null && editRef is ITickerWriteRef) {
            screenProvider = amateurFactory.newTickerWriteFormProvider(editRef)
            startUpdatingScreen()
        }
    }
}
