/*
 * Describes a slider field for the platform to render: the base descriptor gets the field type,
 * title, alt text, default value and enabled state, and this class adds the bounds.
 */
package com.tickaroo.rubik.ui.create;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.rubik.ui.create.client.ISliderFormField;

/**
 * A slider over the whole numbers from minimumValue to maximumValue.
 */
@JsType
public class SliderFormFieldDescriptor extends AbstractFormFieldDescriptor<IIntValue, ISliderFormField> {

	/**
	 * Both bounds are stored as given, with no check that minimum is at most maximum or that the
	 * default lies between them.
	 */
	private final int minimumValue;
	private final int maximumValue;

	@JsExport
	public SliderFormFieldDescriptor(String title, String altText, IIntValue defaultValue, boolean isEnabled, int minimumValue, int maximumValue) {
		super(ISliderFormField.class, title, altText, defaultValue, isEnabled);
		this.minimumValue = minimumValue;
		this.maximumValue = maximumValue;
	}

	public int getMinimumValue() {
		return minimumValue;
	}

	public int getMaximumValue() {
		return maximumValue;
	}
}
