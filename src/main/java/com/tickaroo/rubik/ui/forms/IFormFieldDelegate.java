package com.tickaroo.rubik.ui.forms;

import com.google.gwt.core.client.js.JsType;

/**
 * The rubik side of a rendered field: it is handed the field once created and told of each change
 * the user makes.
 *
 * @param <F> the type of the form field
 */
@JsType
public interface IFormFieldDelegate<F> {

	void setFormField(F formField);

	void formFieldValueChanged();
}
