/*
 * Creates a score edit field in a group from its descriptor; the descriptor supplies titles,
 * scores and limits, the delegate gets add and remove requests.
 */
package com.tickaroo.rubik.ui.write.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.write.IScoreEditFormFieldDelegate;
import com.tickaroo.rubik.ui.write.internal.ScoreEditFormFieldDescriptor;

@JsType
public interface IScoreEditFormFieldPresenter {

	IScoreEditFormField createScoreEditFormField(IFormFieldGroup group, ScoreEditFormFieldDescriptor descriptor, IScoreEditFormFieldDelegate delegate);
}
