/*
 * Describes a segment switch field whose selected value is an IIntValue, with the given choice
 * labels and a flag for horizontal layout.
 */
package com.tickaroo.rubik.ui.forms;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.rubik.ui.create.AbstractFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.ISegmentSwitchFormField;

@JsType
public class SegmentSwitchFormFieldDescriptor extends AbstractFormFieldDescriptor<IIntValue, ISegmentSwitchFormField> {

	/**
	 * The caller's array reference is stored and returned by getChoices as is.
	 */
	private final String[] choices;
	private final boolean isHorizontal;

	public SegmentSwitchFormFieldDescriptor(String title, String altText, IIntValue defaultValue, boolean isEnabled,
			String[] choices) {
		// Layout defaults to not horizontal.
		this(title, altText, defaultValue, isEnabled, choices, false);
	}

    @JsExport
	public SegmentSwitchFormFieldDescriptor(String title, String altText, IIntValue defaultValue, boolean isEnabled,
			String[] choices, boolean isHorizontal) {

    	// The required setting is not passed, so it is left to the five-argument superclass
    	// constructor.
    	super(ISegmentSwitchFormField.class, title, altText, defaultValue, isEnabled);
		this.choices = choices;
		this.isHorizontal = isHorizontal;
	}

	public String[] getChoices() {
		return choices;
	}

	public boolean isHorizontal() {
		return isHorizontal;
	}
}
