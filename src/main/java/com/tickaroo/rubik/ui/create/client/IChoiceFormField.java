/*
 * Rendered choice field whose value is a string; its title and list of choices can be replaced
 * later.
 */
package com.tickaroo.rubik.ui.create.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.ui.forms.client.IFormField;

@JsType
public interface IChoiceFormField extends IFormField<String> {

	void setTitle(String title);

	void updateChoices(ISuggestionList choices);
}
