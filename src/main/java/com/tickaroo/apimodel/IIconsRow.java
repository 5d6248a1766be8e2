/*
 * Row model holding an array of icon items and a boolean important flag. IContactRow uses the same
 * items key and type.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IIconsRow extends IAbstractRow, IModel {

  @JsProperty("items")
  IRowIconItem[] getItems();

  @JsProperty("items")
  void setItems(IRowIconItem[] items);

  @JsProperty("important")
  boolean getImportant();

  @JsProperty("important")
  void setImportant(boolean important);
}
