package com.tickaroo.rubik.ui.forms.internal;

/**
 * Told when the field of the controller C has a new value to store.
 */
public interface FormFieldUpdateHandler<C> {

	void update(C fieldController);
}
