/*
 * Loads a meta-info screen from the service and hands it to the base LCE presenter. The service's
 * observable is mapped into a screen model, then subscribed through the inherited subscribe call.
 * Subclasses supply the service and the view.
 */
package com.tickaroo.common.amateure.common.presenter

import com.ralvilix.appkit.rx.presenter.CBLceRxPresenter
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView
import com.tickaroo.common.amateure.http.AmateureService
import com.tickaroo.ui.model.screen.TikScreenModel
import com.tickaroo.ui.rx.TikScreenToScreenModelMergeFunc

abstract class BaseScreenPresenter(val amateureService: AmateureService)
                                        : CBLceRxPresenter<MvpLceView<TikScreenModel>, TikScreenModel>() {
    /**
     * Created lazily on first use, then reused for every later load.
     */
    val screenMergeFunc: TikScreenToScreenModelMergeFunc by lazy { TikScreenToScreenModelMergeFunc() }

    /**
     * Each call builds a fresh request for the given URL; nothing is cached between calls.
     */
    fun loadMetaInfo(metaInfoUrl: String) {
        val screenObservable = amateureService.getMetaInfoScreen(metaInfoUrl)
                .map(screenMergeFunc)

        subscribe(screenObservable, true)
    }
}
