package com.tickaroo.rubik.ui.create;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.util.Cancellable;

/**
 * Delegate of an auto complete field: it answers search input with suggestions, gives the values
 * to offer up front and creates a new entry from the typed text.
 */
@JsType
public interface IAutoCompleteFormFieldDelegate<F> extends IFormFieldDelegate<F> {

	Cancellable requestAutoCompleteUpdate(String searchTerm);

	ISuggestionList getPossibleValues();

	void create();
}
