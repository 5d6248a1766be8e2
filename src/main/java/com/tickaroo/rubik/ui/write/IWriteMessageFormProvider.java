package com.tickaroo.rubik.ui.write;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.IFormProvider;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.write.client.IWriteMessageScreenPresenter;

/**
 * The form that writes or edits a ticker message.
 */
@JsType
public interface IWriteMessageFormProvider<FP extends IWriteMessageScreenPresenter> extends IFormProvider<FP, IScreenPresenter> {

	/**
	 * Clears the form for a new message.
	 */
	void reset();
}
