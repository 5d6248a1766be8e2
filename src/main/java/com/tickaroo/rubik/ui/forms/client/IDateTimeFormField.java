package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IIntValue;

/**
 * A date and time field; the value is a unix timestamp in seconds.
 */
@JsType
public interface IDateTimeFormField extends IFormField<IIntValue> {
}
