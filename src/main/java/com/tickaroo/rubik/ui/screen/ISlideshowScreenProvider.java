/*
 * Screen provider bound to the slideshow screen presenter; it adds no methods of its own.
 */
package com.tickaroo.rubik.ui.screen;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.screen.client.ISlideshowScreenPresenter;

@JsType
public interface ISlideshowScreenProvider extends IScreenProvider<ISlideshowScreenPresenter> {
}
