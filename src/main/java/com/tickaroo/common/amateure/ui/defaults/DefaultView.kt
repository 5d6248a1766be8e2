package com.tickaroo.common.amateure.ui.defaults

import com.tickaroo.common.ITikCommonView
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.rubik.Handler
import com.tickaroo.rubik.mvp.MvpLceContextView
import com.tickaroo.rubik.ui.forms.MediaUploadFormDescriptor
import com.tickaroo.rubik.ui.forms.client.IMediaPickerDelegate
import com.tickaroo.ui.model.screen.TikScreenModel

/**
 * Screen view that is also a common view and a screen action delegate; it adds media picking and
 * an upload form to the base screen view.
 */
interface DefaultView : MvpLceContextView<TikScreenModel>, ITikCommonView, ITikScreenActionDelegate {

    /**
     * Starts a media select session; the selected media is reported to the given delegate.
     *
     * @param initialMediaType the media type initially set for the selected media
     * @param allowedMediaTypes the media types the user may choose between
     * @param allowsMultiSelect whether multiple media objects may be selected
     * @param delegate the delegate which needs to be informed about chosen media
     */
    fun startMediaSelectSession(initialMediaType: String?, allowedMediaTypes: Array<String>?, allowsMultiSelect: Boolean, delegate: IMediaPickerDelegate?)

    /**
     * The handler receives the form's outcome as a Boolean.
     */
    fun showMediaUploadForm(descriptor: MediaUploadFormDescriptor?, handler: Handler<Boolean>?)

    /**
     * Whether the list already shows rows; decides between a full reload and a refresh.
     */
    fun isContentPresent(): Boolean

}
