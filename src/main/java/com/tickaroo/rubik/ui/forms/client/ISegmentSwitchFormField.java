package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IIntValue;

/**
 * A segment switch; the value is the index of the selected segment.
 */
@JsType
public interface ISegmentSwitchFormField extends IFormField<IIntValue>, IFormFieldTraitUpdatableTitle {

	void updateChoices(String[] choices);
}
