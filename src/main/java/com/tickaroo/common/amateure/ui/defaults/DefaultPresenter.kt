/*
 * Connects DefaultFragment to either a rubik screen provider or the comments proxy. loadScreen
 * sets one and clears the other, so at most one source is active, and every routed call goes to
 * whichever is set. startUpdating and stopUpdating keep providerIsUpdating in step with the
 * fragment's lifecycle. Screens arrive through the provider's callbacks or through setScreen, and
 * reach the view via handleScreen and updateScreen from TikScreenPresenter.
 */
package com.tickaroo.common.amateure.ui.defaults

import android.app.Activity
import com.ralvilix.appkit.rx.CBAndroidSchedulerTransformer
import com.tickaroo.apimodel.IAbstractAction
import com.tickaroo.apimodel.IAbstractRef
import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.ICommentsRef
import com.tickaroo.apimodel.IPostAction
import com.tickaroo.apimodel.IRubikAction
import com.tickaroo.apimodel.IRubikActionRef
import com.tickaroo.apimodel.IScreen
import com.tickaroo.common.TikDeveloperOutOfLeberkasException
import com.tickaroo.common.amateure.di.ActivityScope
import com.tickaroo.common.amateure.http.AmateureService
import com.tickaroo.common.config.TikTickerConfig
import com.tickaroo.common.http.api.ITickarooApi
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.common.proxy.ITikCommentsProxy
import com.tickaroo.common.proxy.ITikCommentsProxyCallback
import com.tickaroo.rubik.Handler
import com.tickaroo.rubik.UnknownSportstypeException
import com.tickaroo.rubik.model.UIEventHelper
import com.tickaroo.rubik.mvp.TikScreenPresenter
import com.tickaroo.rubik.mvp.form.TikFormModel
import com.tickaroo.rubik.ui.amateur.AmateurFactory
import com.tickaroo.rubik.ui.forms.MediaUploadFormDescriptor
import com.tickaroo.rubik.ui.forms.client.IMediaPickerDelegate
import com.tickaroo.rubik.ui.screen.IScreenProvider
import com.tickaroo.rubik.ui.screen.client.IMediaPickerPresenter
import com.tickaroo.tiklib.string.TikStringUtils
import com.tickaroo.ui.model.screen.TikScreenModel
import rx.Observable

import javax.inject.Inject

/**
 * Drives a screen provider created by AmateurFactory for one ref. Meta-info and post results are
 * merged into the current screen through screenMergeFunc. A comments ref is loaded through the
 * comments proxy (TikTickerConfig.commentsProxy) instead, with this presenter as its view.
 */
@ActivityScope
class DefaultPresenter @Inject constructor(tickarooApi: ITickarooApi,
                                           private val amateurFactory: AmateurFactory,
                                           val amateureService: AmateureService) : TikScreenPresenter<DefaultView>(tickarooApi), IMediaPickerPresenter<IScreen>, ITikCommentsProxyCallback {

    /**
     * Null while a comments ref is shown.
     */
    private var screenProvider: IScreenProvider<TikScreenPresenter<DefaultView>>? = null
    /**
     * Set only for a comments ref; the fragment reads it to decide whether to build the comment
     * field.
     */
    var commentsProxy: ITikCommentsProxy? = null
        private set

    init {
        // Merged screens get no footer row.
        screenMergeFunc.setHasFooter(false)
    }

    /**
     * contentPresent is stored as pullToRefresh, which later chooses how errors are shown. Any
     * running source is stopped first, so switching refs leaves the old source idle.
     */
    fun loadScreen(abstractRef: IAbstractRef?, contentPresent: Boolean) {
        try {
            pullToRefresh = contentPresent
            if (providerIsUpdating) {
                screenProvider?.stopUpdatingScreen()
                commentsProxy?.stopUpdatingScreen()
                providerIsUpdating = false
            }
            // Comments refs skip the factory: the proxy from TikTickerConfig gets this presenter
            // as its callback, and its screen arrives later through setScreen.
            if (abstractRef is ICommentsRef) {
                commentsProxy = TikTickerConfig.commentsProxy
                screenProvider = null
                commentsProxy!!.setCallback(this)
                commentsProxy!!.getCommentScreen(abstractRef)
                providerIsUpdating = true
                return
            }
            commentsProxy = null
            screenProvider = amateurFactory.defaultScreenProvider(abstractRef) as IScreenProvider<TikScreenPresenter<DefaultView>>
            // After the stop above, providerIsUpdating is always false here, so a new provider
            // always starts.
            if (!providerIsUpdating) {
                screenProvider?.startUpdatingScreen(this)
                providerIsUpdating = true
            }
        } catch (e: UnknownSportstypeException) {
            view?.showError(e, pullToRefresh)
        } catch (e: Exception) {
            view?.showError(TikDeveloperOutOfLeberkasException("Not implemented: ${abstractRef?._type}"), pullToRefresh)
        }

    }

    override fun resetScreen(screen: IScreen?) {
        // Replaces the screen instead of updating it; the content flag comes from the view when
        // one is attached, else from the last pullToRefresh.
        handleScreen(screen, false, if (view != null) view!!.isContentPresent() else pullToRefresh)
    }

    override fun didCreateForm(formModel: TikFormModel) {
        if (view is DefaultFragment) {
            (view as DefaultFragment).setPopoverFormData(formModel)
        }
    }

    override fun didFinishForm(abstractRef: IAbstractRef?) {
        if (view is DefaultFragment) {
            (view as DefaultFragment).didFinishPopoverForm(abstractRef, true)
        }
    }

    override fun triggerAction(action: IAbstractAction) {
        // Rubik actions go to whichever source is set; all other actions are handled by the
        // fragment.
        if (action is IRubikAction) {
            screenProvider?.triggerRubikAction(action)
            commentsProxy?.triggerRubikAction(action)
        } else {
            view?.triggerAction(action)
        }
    }

    override fun loadMetaInfo(url: String, oldScreenModel: TikScreenModel?) {
        var url = url
        if (TikStringUtils.isNotEmpty(url)) {
            // A leading slash is removed, so "/info" requests "info"; an empty url does nothing.
            if (url.startsWith("/")) {
                url = url.substring(1)
            }
            // The current model is the base that the meta info screen is merged into.
            screenMergeFunc.setOldScreenModel(oldScreenModel)
            subscribe(amateureService.getMetaInfoScreen(url).map(screenMergeFunc), true)
        }
    }


    fun postAction(apiPostAction: IPostAction) {
        // The answer's rows merge into the screen shown, as the meta info's do.
        screenMergeFunc.setOldScreenModel(screenModelToMerge)
        // Results are delivered through the Android scheduler transformer; errors are shown as
        // pull-to-refresh errors, and completion shows the content.
        tickarooApi.postAction(apiPostAction.url, apiPostAction.data).map(screenMergeFunc).compose(CBAndroidSchedulerTransformer<TikScreenModel>()).subscribe({ screenModel -> view?.setData(screenModel) }, { view?.showError(it, true) }, { view?.showContent() })

    }

    override fun startMediaSelectSession(initialMediaType: String?, allowedMediaTypes: Array<String>?, allowsMultiSelect: Boolean, delegate: IMediaPickerDelegate?) {
        view?.startMediaSelectSession(initialMediaType, allowedMediaTypes, allowsMultiSelect, delegate)
    }

    override fun showMediaUploadForm(descriptor: MediaUploadFormDescriptor?, handler: Handler<Boolean>?) {
        view?.showMediaUploadForm(descriptor, handler)
    }

    override fun navigateToRef(ref: IAbstractRef) {
        // Rubik action refs run the same way as triggerAction's rubik branch; other refs open
        // through the view.
        if (ref is IRubikActionRef) {
            screenProvider?.triggerRubikAction(ref.action as IRubikAction)
            commentsProxy?.triggerRubikAction(ref.action as IRubikAction)
        } else {
            view?.startIntent(ref, "")
        }
    }

    override fun startUpdating() {
        // The flag keeps repeated calls from starting a second update; both sources are called,
        // but only one is ever set.
        if (!providerIsUpdating) {
            screenProvider?.startUpdatingScreen(this)
            commentsProxy?.startUpdatingScreen()
            providerIsUpdating = true
        }
    }

    override fun stopUpdating() {
        if (providerIsUpdating) {
            screenProvider?.stopUpdatingScreen()
            commentsProxy?.stopUpdatingScreen()
            providerIsUpdating = false
        }
    }

    override fun didInteract(event: IUIEventWrapper?, apiObject: IApiObject?) {
        // The provider receives the event even when the event or the object is null; the proxy
        // receives it only when both are present.
        screenProvider?.didInteractWithElement(UIEventHelper.resolve(event, apiObject), apiObject)
        if (event != null && apiObject != null) {
            commentsProxy?.didInteract(event, apiObject)
        }
    }

    // the comments proxy's view
    override fun setScreen(screen: Observable<IScreen>, update: Boolean) {
        // update chooses updateScreen over resetScreen; errors use the last pullToRefresh flag.
        screen.subscribe({ if (update) updateScreen(it) else resetScreen(it) }, { view?.showError(it, pullToRefresh) })
    }

    /**
     * Null when no view is attached.
     */
    override fun getActivity(): Activity? = view?.activityContext as Activity?
}
