package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRef;

/**
 * Result of a form submit: the local id of what was written and the ref to go to next.
 */
@JsType
public interface ISubmitCallback {

	void submitSucceeded(String localId, IAbstractRef nextRef);

	void submitFailedWithError(String error);

	void submitFailedWithValidationError();
}
