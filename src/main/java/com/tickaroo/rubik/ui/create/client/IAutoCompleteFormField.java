/*
 * Rendered auto complete field whose value is the chosen suggestion item; its title and suggestion
 * entries can be replaced.
 */
package com.tickaroo.rubik.ui.create.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.ui.forms.client.IFormField;

@JsType
public interface IAutoCompleteFormField extends IFormField<ISuggestionItem> {

	void setTitle(String title);

	void updateAutoComplete(ISuggestionList entries);
}
