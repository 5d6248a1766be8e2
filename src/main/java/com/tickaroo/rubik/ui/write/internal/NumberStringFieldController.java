/*
 * Provides an integer input backed by a string field with a numeric keyboard: values are written
 * as text, parsed back on read, and validated against an inclusive range, with a localized
 * out-of-bounds error on failure.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.create.StringFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.IStringFormField;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.IStringFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.util.Helpers;

@JsType public class NumberStringFieldController extends AbstractFieldController<Integer, IStringFormField> {

	/**
	 * Both bounds are inclusive.
	 */
	private final int min;
	private final int max;

	private final StringFormFieldDescriptor stringFormFieldDescriptor;

	public @JsExport NumberStringFieldController(IRubikEnvironment environment, String sportstypeId,
			IFormFieldGroup formFieldGroup, IStringFormFieldPresenter formPresenter, String title, String placeholder,
			int defaultValue, int minValue, int maxValue, boolean required) {
		super(environment, sportstypeId);

		this.min = minValue;
		this.max = maxValue;

		// A default outside the range leaves the prefill empty: with range 1 to 99, a default of 0
		// gives "" and a default of 5 gives "5".
		String placeholderValue = "";
		if (defaultValue >= minValue && defaultValue <= max) {
			placeholderValue = Integer.toString(defaultValue);
		}

		stringFormFieldDescriptor = new StringFormFieldDescriptor(title, placeholder, placeholderValue,
				StringFormFieldDescriptor.KeyboardType.Number, required);

		formField = formPresenter.createStringFormField(formFieldGroup, stringFormFieldDescriptor, this);
	}

	/**
	 * This overload always makes the field required.
	 */
	public NumberStringFieldController(IRubikEnvironment environment, String sportstypeId,
			IFormFieldGroup formFieldGroup, IStringFormFieldPresenter formPresenter, String title, String placeholder,
			int defaultValue, int minValue, int maxValue) {
		this(environment, sportstypeId, formFieldGroup, formPresenter, title, placeholder, defaultValue, minValue,
				maxValue, true);
	}

	@Override public void setValue(Integer value) {
		// null clears the field to an empty string.
		formField.setValue(value != null ? value.toString() : "");
	}

	@Override public Integer getValue() {
		String value = formField.getValue();
		// an empty optional field has no value
		if ((value == null || value.isEmpty()) && !stringFormFieldDescriptor.isRequired()) {
			// A required field with empty text is still parsed rather than returning null.
			return null;
		}
		return Helpers.safeParseInt(value);
	}

	// ensure value is between min and max
	@Override public boolean validate() {
		Integer value = getValue();
		// With min 1 and max 10: an empty optional field passes, 0 fails, 10 passes, and a null
		// value in a required field fails.
		boolean ok = (!stringFormFieldDescriptor.isRequired() && value == null) || (value != null && value >= min && value <= max);
		if (ok) {
			setError(null);
		} else {
			setError(environment.locale().general().formNumberFieldErrorOutOfBounds(min, max));
		}

		return ok;
	}

}
