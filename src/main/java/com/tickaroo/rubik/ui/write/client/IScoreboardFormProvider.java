package com.tickaroo.rubik.ui.write.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;

/**
 * Marker for the popover forms that edit a scoreboard.
 */
@JsType
public interface IScoreboardFormProvider extends IPopoverFormProvider {
}
