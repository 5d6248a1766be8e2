package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * API object wrapping one int under the value key, read and set through the pair below.
 */
@JsType
public interface IIntValue extends IApiObject, IModel {

  @JsProperty("value")
  int getValue();

  @JsProperty("value")
  void setValue(int value);
}
