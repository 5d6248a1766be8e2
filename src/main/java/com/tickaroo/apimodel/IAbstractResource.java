/*
 * Base of resources, adding the _id string property that both accessor methods map to.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IAbstractResource extends IApiObject, IModel {

  @JsProperty("_id")
  String get_id();

  @JsProperty("_id")
  void set_id(String _id);
}
