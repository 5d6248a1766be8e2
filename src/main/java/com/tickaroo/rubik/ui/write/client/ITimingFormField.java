package com.tickaroo.rubik.ui.write.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.rubik.ui.forms.client.IFormField;
import com.tickaroo.rubik.ui.write.TimingFormFieldDescriptor;

/**
 * The game clock of the ticker form; the value is the game time in seconds.
 */
@JsType
public interface ITimingFormField extends IFormField<IIntValue> {

	void setValueAnimated(IIntValue value);

	void updateDescriptor(TimingFormFieldDescriptor descriptor);

	void pulseIndexButton();
}
