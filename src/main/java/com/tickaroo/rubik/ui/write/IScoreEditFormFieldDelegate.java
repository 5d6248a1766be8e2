/*
 * Handles add and remove requests from a score edit field, exported to JavaScript through JsType.
 */
package com.tickaroo.rubik.ui.write;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.write.client.IScoreEditFormField;

@JsType
public interface IScoreEditFormFieldDelegate extends IFormFieldDelegate<IScoreEditFormField> {

	void addScore();

	void removeScore();
}
