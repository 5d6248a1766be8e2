package com.tickaroo.rubik.ui.write.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.client.IChoiceFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.IStringFormFieldPresenter;

/**
 * The message form of a conference ticker: besides the message areas it has the choice of the
 * member game and a headline field.
 */
@JsType
public interface IWriteMessagePopoverFormPresenter extends IWriteMessageScreenPresenter, IChoiceFormFieldPresenter, IStringFormFieldPresenter {
}
