/*
 * A row that holds an items array of row items together with an int more_count under its own key.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IShortenedItemRow extends IAbstractRow, IModel {

  @JsProperty("items")
  IAbstractRowItem[] getItems();

  @JsProperty("items")
  void setItems(IAbstractRowItem[] items);

  /**
   * more_count is stored separately, and nothing here derives it from the length of items.
   */
  @JsProperty("more_count")
  int getMoreCount();

  @JsProperty("more_count")
  void setMoreCount(int moreCount);
}
