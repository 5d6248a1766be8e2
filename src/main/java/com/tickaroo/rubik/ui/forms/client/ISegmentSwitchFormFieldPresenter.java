/*
 * Creates a segment switch field in a group from its descriptor; the delegate uses the raw
 * IFormFieldDelegate type.
 */
package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.SegmentSwitchFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;

@JsType
public interface ISegmentSwitchFormFieldPresenter {

	ISegmentSwitchFormField createSegementSwitchFormField(IFormFieldGroup group, SegmentSwitchFormFieldDescriptor descriptor, IFormFieldDelegate delegate);
}
