/*
 * An API object wrapping one boolean, read and written through the value property.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IBoolValue extends IApiObject, IModel {

  @JsProperty("value")
  boolean getValue();

  @JsProperty("value")
  void setValue(boolean value);
}
