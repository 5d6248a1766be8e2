package com.tickaroo.rubik.ui.forms;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.IProvider;
import com.tickaroo.rubik.ui.forms.client.IFormPresenter;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;

/**
 * A provider that builds a form into FP while SP shows the screen around it.
 */
@JsType
public interface IFormProvider<FP extends IFormPresenter, SP> extends IProvider<SP> {

	void startUpdatingForm(FP formPresenter, SP screenPresenter);

	void stopUpdatingForm();

	void submit(ISubmitCallback callback);
}
