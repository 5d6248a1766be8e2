package com.tickaroo.rubik.ui.screen.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.ui.forms.MediaUploadFormDescriptor;
import com.tickaroo.rubik.ui.forms.client.IMediaPickerFormParent;

/**
 * A screen presenter that can pick media and show the media upload form; the handler gets whether
 * the upload was confirmed.
 */
@JsType
public interface IMediaPickerPresenter<S extends IScreen> extends IScreenPresenter<S>, IMediaPickerFormParent {

	void showMediaUploadForm(MediaUploadFormDescriptor descriptor, Handler<Boolean> handler);
}
