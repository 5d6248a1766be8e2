/*
 * Describes a date/time form field whose value is an IIntValue, bound to IDateTimeFormField, with
 * flags for showing the date part and the time part and for limiting input to the past. The
 * shorter constructors all delegate to the eight-argument one and set every flag they omit to
 * true.
 */
package com.tickaroo.rubik.ui.forms;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.rubik.ui.create.AbstractFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IDateTimeFormField;

@JsType
public class DateTimeFormFieldDescriptor extends AbstractFormFieldDescriptor<IIntValue, IDateTimeFormField> {

	private final boolean showDate;
	private final boolean showTime;
	private final boolean allowOnlyPast;

	public DateTimeFormFieldDescriptor(String title, String altText, IIntValue defaultValue) {
		this(title, altText, defaultValue, true, true, true, true, true);
	}

	/**
	 * Only the enabled flag is chosen here; date and time are both shown, the field is required
	 * and only past values are allowed.
	 */
	public DateTimeFormFieldDescriptor(String title, String altText, IIntValue defaultValue, boolean isEnabled) {
		this(title, altText, defaultValue, true, true, isEnabled, true, true);
	}

	public DateTimeFormFieldDescriptor(String title, String altText, IIntValue defaultValue, boolean showDate,
			boolean showTime) {
		this(title, altText, defaultValue, showDate, showTime, true, true, true);
	}

	/**
	 * allowOnlyPast stays true unless the full constructor is used.
	 */
	public DateTimeFormFieldDescriptor(String title, String altText, IIntValue defaultValue, boolean showDate,
			boolean showTime, boolean isEnabled, boolean isRequired) {
		this(title, altText, defaultValue, showDate, showTime, isEnabled, isRequired, true);
	}

	@JsExport
	public DateTimeFormFieldDescriptor(String title, String altText, IIntValue defaultValue, boolean showDate,
			boolean showTime, boolean isEnabled, boolean isRequired, boolean allowOnlyPast) {
		// The field type class goes to the superclass with the shared field settings; the three
		// display flags are kept only here.
		super(IDateTimeFormField.class, title, altText, defaultValue, isEnabled, isRequired);
		this.showDate = showDate;
		this.showTime = showTime;
		this.allowOnlyPast = allowOnlyPast;
	}

	public boolean showDate() {
		return showDate;
	}

	public boolean showTime() {
		return showTime;
	}

	public boolean allowOnlyPast() {return allowOnlyPast;}
}
