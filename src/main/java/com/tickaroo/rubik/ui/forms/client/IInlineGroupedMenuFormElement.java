package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;

/**
 * Marker for a rendered grouped inline menu.
 */
@JsType
public interface IInlineGroupedMenuFormElement {
}
