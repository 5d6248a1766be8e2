/*
 * Field holding an IEditableScore array; the setters switch whether adding or removing a score is
 * currently allowed.
 */
package com.tickaroo.rubik.ui.write.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IEditableScore;
import com.tickaroo.rubik.ui.forms.client.IFormField;

@JsType
public interface IScoreEditFormField extends IFormField<IEditableScore[]> {

	void setCanAddScore(boolean canAddScore);

	void setCanRemoveScore(boolean canRemoveScore);
}
