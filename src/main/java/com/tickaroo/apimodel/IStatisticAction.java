/*
 * A bar action holding an array of IStatisticActionItem entries, each a title and subtitle pair.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IStatisticAction extends IUserAction, IBarAction, IModel {

  @JsProperty("items")
  IStatisticActionItem[] getItems();

  @JsProperty("items")
  void setItems(IStatisticActionItem[] items);
}
