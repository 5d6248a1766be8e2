/*
 * Root of the API objects; the _type string it exposes is inherited by every interface extending
 * it.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IApiObject extends IModel {

  @JsProperty("_type")
  String get_type();

  @JsProperty("_type")
  void set_type(String _type);
}
