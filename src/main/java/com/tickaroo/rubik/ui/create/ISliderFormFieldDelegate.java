/*
 * Delegate of a slider field that, besides the common field callbacks, supplies the text shown for
 * the current value.
 */
package com.tickaroo.rubik.ui.create;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.create.client.ISliderFormField;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;

@JsType
public interface ISliderFormFieldDelegate extends IFormFieldDelegate<ISliderFormField> {

	String formatCurrentValue();
}
