/*
 * Bridges the comments view and Rubik's comments screen provider. getCommentScreen lazily builds a
 * CommentsScreenProvider for the ref and starts it with this object as presenter. The provider
 * then pushes screens back through updateScreen and resetScreen, which forward them to the view's
 * callback. User input travels the other way, through commentValueChanged, didInteract and
 * triggerRubikAction. Navigation, errors, actions and sharing go straight to the callback, which
 * must be set before any of these forwarding calls.
 */
package com.tickaroo.ticker.write.model

import com.tickaroo.apimodel.IAbstractAction
import com.tickaroo.apimodel.IAbstractRef
import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.ICommentsRef
import com.tickaroo.apimodel.IKeyboardInput
import com.tickaroo.apimodel.IRubikAction
import com.tickaroo.apimodel.IScreen
import com.tickaroo.apimodel.IShareData
import com.tickaroo.apimodel.android.ShareAction
import com.tickaroo.common.TikDeveloperOutOfLeberkasException
import com.tickaroo.common.model.IMediaPickerDelegateWrapper
import com.tickaroo.common.model.IMediaWrapper
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.common.model.TikMediaConfig
import com.tickaroo.common.proxy.ITikCommentsProxy
import com.tickaroo.common.proxy.ITikCommentsProxyCallback
import com.tickaroo.onair.utils.TikCameraUtils
import com.tickaroo.rubik.Handler
import com.tickaroo.rubik.TikRubik
import com.tickaroo.rubik.model.MediaHelper
import com.tickaroo.rubik.model.UIEventHelper
import com.tickaroo.rubik.ui.events.SubmitEvent
import com.tickaroo.rubik.ui.events.ValueChangedEvent
import com.tickaroo.rubik.ui.forms.MediaUploadFormDescriptor
import com.tickaroo.rubik.ui.forms.client.IMediaPickerDelegate
import com.tickaroo.rubik.ui.screen.client.IMediaPickerPresenter
import com.tickaroo.rubik.ui.screen.internal.CommentsScreenProvider
import com.tickaroo.rubik.ui.write.IPopoverFormProvider
import rx.Observable

/**
 * Intermediate proxy between RubikFramework and TikComments View
 */
class TikCommentsRubikProxy : ITikCommentsProxy, IMediaPickerPresenter<IScreen> {

    /**
     * Created once by getCommentScreen and reused afterwards; a later ref does not replace it.
     */
    var screenProvider: CommentsScreenProvider? = null
    /**
     * Records a start on the provider without a matching stop, so startUpdatingScreen and
     * stopUpdatingScreen never start or stop it twice in a row.
     */
    private var providerIsUpdating = false

    override fun setCallback(callback: ITikCommentsProxyCallback) {
        commentsCallback = callback
    }

    /**
     * Unlike startUpdatingScreen, this starts the provider without checking providerIsUpdating,
     * then sets the flag.
     */
    override fun getCommentScreen(ref: ICommentsRef) {
        if (screenProvider == null) {
            screenProvider = CommentsScreenProvider(
                    TikRubik.getSingleton().sportstypeManager,
                    TikRubik.getSingleton().rubikEnvironment,
                    ref)
        }

        screenProvider?.startUpdatingScreen(this)
        providerIsUpdating = true
    }

    /**
     * Every keyboard input on the screen gets the same text. Each one is reported as a SubmitEvent
     * when submit is true, else as a ValueChangedEvent; a null screen or a screen with no inputs
     * does nothing.
     */
    override fun commentValueChanged(value: String, screen: IScreen?, submit: Boolean) {
        screen?.inputs?.filterIsInstance<IKeyboardInput>()?.forEach {
            it.text = value
            screenProvider?.didInteractWithElement(if (submit) SubmitEvent(it) else ValueChangedEvent(it), it)
        }
    }

    /**
     * Approves the upload at once with true, and no form is shown.
     */
    override fun showMediaUploadForm(descriptor: MediaUploadFormDescriptor, handler: Handler<Boolean>) {
        handler.handle(true)
    }

    override fun showFatalError(message: String) {
        commentsCallback.showFatalError(message)
    }

    override fun navigateToRef(ref: IAbstractRef) {
        commentsCallback.navigateToRef(ref)
    }

    override fun showPopoverForm(formProvider: IPopoverFormProvider) {
        throw TikDeveloperOutOfLeberkasException("showPopoverForm")
    }

    /**
     * Does nothing when the callback has no activity. Otherwise it replaces the global
     * TikMediaConfig.callback, which converts picked media with MediaHelper.resolve for the
     * delegate and drops them if the delegate is null. "v" starts video capture and "i" image
     * capture; any other type starts nothing, but the callback stays set.
     */
    override fun startMediaSelectSession(initialMediaType: String?, allowedMediaTypes: Array<out String>?, allowsMultiSelect: Boolean, delegate: IMediaPickerDelegate?) {
        if (null != commentsCallback.activity) {
            val mediaDelegate = object : IMediaPickerDelegateWrapper {
                override fun mediaPicked(medias: Array<out IMediaWrapper>) {
                    if (null != delegate) {
                        val pickedMedia = MediaHelper.resolve(medias)

                        delegate.mediaPicked(pickedMedia)
                    }
                }
            }

            TikMediaConfig.callback = mediaDelegate

            when (initialMediaType) {
                "v" -> TikCameraUtils.startVideoCaptureIntent(commentsCallback.activity, 3002, allowedMediaTypes, allowsMultiSelect)
                "i" -> TikCameraUtils.startImageCaptureIntent(commentsCallback.activity, 2002, allowedMediaTypes, allowsMultiSelect)
            }
        }
    }


    override fun triggerAction(action: IAbstractAction) {
        commentsCallback.triggerAction(action)
    }

    /**
     * Wraps the screen in a one-item Observable; the flag is true here and false in resetScreen.
     */
    override fun updateScreen(screen: IScreen?) {
        commentsCallback.setScreen(Observable.just(screen), true)
    }

    /**
     * Sharing is sent as a ShareAction through the same triggerAction path as other actions.
     */
    override fun showShareForm(shareData: IShareData) {
        val shareAction = ShareAction()
        shareAction.share = shareData

        commentsCallback.triggerAction(shareAction)
    }

    override fun resetScreen(screen: IScreen?) {
        commentsCallback.setScreen(Observable.just(screen), false)
    }

    override fun startUpdatingScreen() {
        if (!providerIsUpdating) {
            screenProvider?.startUpdatingScreen(this)
            providerIsUpdating = true
        }
    }

    override fun stopUpdatingScreen() {
        if (providerIsUpdating) {
            screenProvider?.stopUpdatingScreen()
            providerIsUpdating = false
        }
    }

    override fun triggerRubikAction(rubikAction: IRubikAction) {
        screenProvider?.triggerRubikAction(rubikAction)
    }

    /**
     * Returns a fresh proxy rather than this one, with no provider and no callback set.
     */
    override fun getInstance(): ITikCommentsProxy {
        return TikCommentsRubikProxy()
    }

    /**
     * Converts the view's event wrapper into a Rubik event before handing it to the provider.
     */
    override fun didInteract(event: IUIEventWrapper, apiObject: IApiObject) {
        screenProvider?.didInteractWithElement(UIEventHelper.resolve(event, apiObject), apiObject)
    }

    /**
     * Must be set through setCallback before any method that forwards to it runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var commentsCallback: ITikCommentsProxyCallback
}
