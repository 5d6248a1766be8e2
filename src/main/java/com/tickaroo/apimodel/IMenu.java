/*
 * A menu made of a header and an array of actions, each mapped to its JSON key so JavaScript and
 * Java share one object.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IMenu extends IApiObject, IModel {

  @JsProperty("header")
  IMenuHeader getHeader();

  @JsProperty("header")
  void setHeader(IMenuHeader header);

  /**
   * Actions come as an IMenuAction array under "items", in the array's order.
   */
  @JsProperty("items")
  IMenuAction[] getItems();

  @JsProperty("items")
  void setItems(IMenuAction[] items);
}
