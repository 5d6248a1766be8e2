/*
 * Presenter that shows a dialog from a dialog descriptor and reports the button pressed through
 * the given callback.
 */
package com.tickaroo.rubik.ui.screen.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.IPresenter;
import com.tickaroo.rubik.ui.screen.IDialogPresenterCallback;
import com.tickaroo.rubik.ui.write.IDialogDescriptor;

@JsType
public interface IDialogPresenter extends IPresenter {

	void showDialog(IDialogDescriptor dialogDescriptor, IDialogPresenterCallback callback);
}
