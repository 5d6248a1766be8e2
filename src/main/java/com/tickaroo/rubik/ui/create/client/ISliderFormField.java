/*
 * Rendered slider field holding an integer value object, with only the common form field
 * operations.
 */
package com.tickaroo.rubik.ui.create.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.rubik.ui.forms.client.IFormField;

@JsType
public interface ISliderFormField extends IFormField<IIntValue> {
}
