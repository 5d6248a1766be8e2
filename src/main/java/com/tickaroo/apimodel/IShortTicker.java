/*
 * A compact resource with a local_id, a title and an IAbstractState, which is the same state type
 * IRowComment uses.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IShortTicker extends IAbstractResource, IModel {

  @JsProperty("local_id")
  String getLocalId();

  @JsProperty("local_id")
  void setLocalId(String localId);

  @JsProperty("title")
  String getTitle();

  @JsProperty("title")
  void setTitle(String title);

  @JsProperty("state")
  IAbstractState getState();

  @JsProperty("state")
  void setState(IAbstractState state);
}
