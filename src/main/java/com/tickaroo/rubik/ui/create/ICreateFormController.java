/*
 * Form provider for creating or editing a ticker, which builds the form into an
 * ICreateFormPresenter inside an IScreenPresenter and adds delete with a submit callback.
 */
package com.tickaroo.rubik.ui.create;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.forms.IFormProvider;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;

/**
 * The create or edit form of a ticker.
 */
@JsType
public interface ICreateFormController extends IFormProvider<ICreateFormPresenter, IScreenPresenter> {

	boolean isNew();

	/**
	 * Reports the outcome of the delete through the same callback type that submit uses.
	 */
	void delete(ISubmitCallback callback);
}
