/*
 * A bold span: only the start and end of IAbstractSpan.
 */
package com.tickaroo.apimodel.text;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IBoldSpan extends IAbstractSpan, IModel {
}
