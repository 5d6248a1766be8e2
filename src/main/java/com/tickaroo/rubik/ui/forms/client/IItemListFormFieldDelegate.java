/*
 * Item list delegate that also receives the rubik actions the user triggers from the list.
 */
package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;

@JsType
public interface IItemListFormFieldDelegate extends IFormFieldDelegate<IItemListFormField> {

	void triggerRubikAction(IRubikAction action);
}
