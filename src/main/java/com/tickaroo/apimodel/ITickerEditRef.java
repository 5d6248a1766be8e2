/*
 * Edit reference that names a ticker by the string property local_id; its members match those of
 * ITickerWriteRef exactly.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITickerEditRef extends IAbstractEditRef, IModel {

  @JsProperty("local_id")
  String getLocalId();

  @JsProperty("local_id")
  void setLocalId(String localId);
}
