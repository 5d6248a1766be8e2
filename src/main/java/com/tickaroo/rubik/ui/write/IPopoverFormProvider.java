package com.tickaroo.rubik.ui.write;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.IFormProvider;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;

/**
 * A form shown over a screen, e.g. to edit one event of a ticker.
 */
@JsType
public interface IPopoverFormProvider extends IFormProvider<IPopoverFormPresenter, IScreenPresenter> {
}
