package com.tickaroo.rubik.ui.screen.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IScreen;

/**
 * Shows the media slideshow of a ticker (an ISlideshowScreen).
 */
@JsType
public interface ISlideshowScreenPresenter<S extends IScreen> extends IScreenActionPresenter<S> {
}
