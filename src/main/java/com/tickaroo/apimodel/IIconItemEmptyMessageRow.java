/*
 * Extends IEmptyMessageRow with an items array of icon items and keeps its title and icon
 * properties.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IIconItemEmptyMessageRow extends IEmptyMessageRow, IModel {

  @JsProperty("items")
  IRowIconItem[] getItems();

  @JsProperty("items")
  void setItems(IRowIconItem[] items);
}
