/*
 * Rendered location field holding a location value, with only the common form field operations.
 */
package com.tickaroo.rubik.ui.create.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ILocation;
import com.tickaroo.rubik.ui.forms.client.IFormField;

@JsType
public interface ILocationFormField extends IFormField<ILocation> {
}
