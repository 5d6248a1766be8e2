/*
 * Screen provider for a search screen, also told when the search term changes.
 */
package com.tickaroo.rubik.ui.screen;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;

@JsType
public interface ISearchScreenProvider extends IScreenProvider<IScreenPresenter> {

	void searchTermDidChange(String value);
}
