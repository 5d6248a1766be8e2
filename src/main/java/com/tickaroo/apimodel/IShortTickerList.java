/*
 * A resource list whose items property is typed as an array of IShortTicker entries.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IShortTickerList extends IAbstractResourceList, IModel {

  @JsProperty("items")
  IShortTicker[] getItems();

  @JsProperty("items")
  void setItems(IShortTicker[] items);
}
