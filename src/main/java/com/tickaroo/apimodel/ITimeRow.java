/*
 * Appearable row holding one Java int under the property ts, so the value is limited to the 32-bit
 * signed range.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITimeRow extends IAbstractRow, IAppearable, IModel {

  @JsProperty("ts")
  int getTs();

  @JsProperty("ts")
  void setTs(int ts);
}
