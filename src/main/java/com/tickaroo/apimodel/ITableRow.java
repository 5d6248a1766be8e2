/*
 * A table row whose items are IDefaultRow entries from the tables package, styled by a
 * table_appearance string array.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.tables.IDefaultRow;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITableRow extends IAbstractRow, IAppearable, ICacheable, IModel {

  @JsProperty("items")
  IDefaultRow[] getItems();

  @JsProperty("items")
  void setItems(IDefaultRow[] items);

  /**
   * table_appearance is a different key from item_appearance on ITabbedTableRowItem, so the two
   * are set separately.
   */
  @JsProperty("table_appearance")
  String[] getTableAppearance();

  @JsProperty("table_appearance")
  void setTableAppearance(String[] tableAppearance);
}
