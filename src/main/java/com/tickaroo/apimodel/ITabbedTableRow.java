/*
 * A row whose items are ITabbedTableRowItem entries, each of which wraps its own ITableRow.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITabbedTableRow extends IAbstractRow, IModel {

  @JsProperty("items")
  ITabbedTableRowItem[] getItems();

  @JsProperty("items")
  void setItems(ITabbedTableRowItem[] items);
}
