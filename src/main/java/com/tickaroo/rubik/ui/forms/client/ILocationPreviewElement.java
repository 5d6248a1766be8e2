/*
 * Rendered location preview; location data and string coordinates are always replaced together.
 */
package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface ILocationPreviewElement extends IFormElement {

	void updateValue(String[] locationData, String latitude, String longitude);
}
