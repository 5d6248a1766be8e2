package com.tickaroo.rubik.ui.write.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikAction;

/**
 * A form presenter that shows actions of its own, e.g. in its toolbar.
 */
@JsType
public interface IFormActionPresenter {

	void updateActions(IRubikAction[] actions);
}
