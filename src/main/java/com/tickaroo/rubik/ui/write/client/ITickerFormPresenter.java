package com.tickaroo.rubik.ui.write.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.client.IFormPresenter;
import com.tickaroo.rubik.ui.forms.client.IPopoverFormParent;

/**
 * The form above the rows of the ticker write screen: game clock and action panels. It opens the
 * event forms as popovers.
 */
@JsType
public interface ITickerFormPresenter extends IFormPresenter, ITimingFormFieldPresenter, IActionPanelPresenter, IPopoverFormParent {
}
