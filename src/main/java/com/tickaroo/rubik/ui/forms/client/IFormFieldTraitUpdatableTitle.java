package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;

/**
 * A field whose title can change after it was created.
 */
@JsType
public interface IFormFieldTraitUpdatableTitle {

	void setTitle(String title);
}
