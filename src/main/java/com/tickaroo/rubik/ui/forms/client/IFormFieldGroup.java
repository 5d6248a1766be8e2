package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;

/**
 * A rendered group of form fields.
 */
@JsType
public interface IFormFieldGroup {

	void setVisible(boolean visible);

	void updateTitle(String title, String subtitle);
}
