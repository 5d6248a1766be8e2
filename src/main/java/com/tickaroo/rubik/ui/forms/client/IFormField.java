package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;

/**
 * A rendered form field holding a value of type T.
 */
@JsType
public interface IFormField<T> {

	T getValue();

	void setValue(T value);

	void setError(String errorMessage);

	void setVisible(boolean visible);
}
