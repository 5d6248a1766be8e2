/*
 * A span that is also referable, combining start and end with IReferable.
 */
package com.tickaroo.apimodel.text;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IReferable;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IRefSpan extends IAbstractSpan, IReferable, IModel {
}
