package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;

/**
 * A presenter that can show a popover form.
 */
@JsType
public interface IPopoverFormParent {

	void showPopoverForm(IPopoverFormProvider formProvider);
}
