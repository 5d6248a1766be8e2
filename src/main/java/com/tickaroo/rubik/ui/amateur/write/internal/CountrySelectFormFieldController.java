/*
 * Backs a country field on a create form with an autocomplete widget. Typed filters are forwarded
 * to a CountryAutoCompleteController, whose results are pushed back into the widget. Values cross
 * the widget boundary as plain title strings wrapped in suggestion items.
 */
package com.tickaroo.rubik.ui.amateur.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.create.AutoCompleteFieldDescriptor;
import com.tickaroo.rubik.ui.create.IAutoCompleteFormFieldDelegate;
import com.tickaroo.rubik.ui.create.client.IAutoCompleteFormField;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.create.internal.IAutoCompleteController;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.Cancellable;

@JsType
public class CountrySelectFormFieldController extends AbstractFieldController<String, IAutoCompleteFormField> implements IAutoCompleteFormFieldDelegate<IAutoCompleteFormField> {

	private final ISuggestionList possibleValues;
	private final AutoCompleteFieldDescriptor autoCompleteFieldDescriptor;
	private final IAutoCompleteController autoCompleteController;

	@JsExport
	public CountrySelectFormFieldController(IRubikEnvironment environment,
											ICreateFormPresenter formPresenter,
											IFormFieldGroup formFieldGroup,
											final AutoCompleteFieldDescriptor formFieldDescriptor,
											ApiEndpoint endpoint) {
		// formField is assigned before the controller is created, so the result handler can
		// already reach the widget.
		super(environment, "soccer");
		autoCompleteFieldDescriptor = formFieldDescriptor;
		formField = formPresenter.createAutoCompleteFormField(formFieldGroup, formFieldDescriptor, this);
		possibleValues = null;
		autoCompleteController = new CountryAutoCompleteController(environment, endpoint, new Handler<ISuggestionList>() {
			@Override
			public void handle(ISuggestionList result) {
				formField.updateAutoComplete(result);
			}
		});
	}

	@Override
	public void setValue(String value) {
		// A bare string becomes an item whose title and id are both that string. For example,
		// "Spain" gives title "Spain" and id "Spain".
		ISuggestionItem item = environment.getApiFactory().createSuggestionItem();
		item.setTitle(value);
		item.set_id(value);
		formField.setValue(item);
	}

	@Override
	public String getValue() {
		ISuggestionItem item = formField.getValue();
		// Reads back only the title, so the id set by setValue is not returned. An empty field
		// returns null.
		return item != null ? item.getTitle() : null;
	}

	/**
	 * Any value, including none, is accepted.
	 */
	@Override
	public boolean validate() {
		return true;
	}

	/**
	 * Returns the controller itself, so cancelling affects only its pending country-list download.
	 */
	@Override
	public Cancellable requestAutoCompleteUpdate(String filter) {
		autoCompleteController.requestUpdate(filter);
		return autoCompleteController;
	}

	/**
	 * Always null here; the widget gets its suggestions through updateAutoComplete instead.
	 */
	@Override
	public ISuggestionList getPossibleValues() {
		return possibleValues;
	}

	@Override
	public void create() {
		formFieldValueChanged();
	}
}
