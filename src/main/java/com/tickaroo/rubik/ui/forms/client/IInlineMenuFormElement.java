package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;

/**
 * Marker for a rendered inline menu.
 */
@JsType
public interface IInlineMenuFormElement {
}
