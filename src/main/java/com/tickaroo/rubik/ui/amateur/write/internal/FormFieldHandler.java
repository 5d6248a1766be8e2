package com.tickaroo.rubik.ui.amateur.write.internal;

import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.ui.forms.internal.FormFieldUpdateHandler;

/**
 * Pairs a field controller with the handler that writes its value into the edited object.
 */
public class FormFieldHandler<C extends AbstractFieldController> {

	private final C controller;
	private final FormFieldUpdateHandler<C> updateHandler;

	public FormFieldHandler(C controller, FormFieldUpdateHandler<C> updateHandler) {
		this.controller = controller;
		this.updateHandler = updateHandler;
	}

	public boolean validate() {
		return controller.validate();
	}

	public void callUpdate() {
		if (updateHandler != null) {
			updateHandler.update(controller);
		}
	}

	public void dispose() {
		controller.dispose();
	}
}
