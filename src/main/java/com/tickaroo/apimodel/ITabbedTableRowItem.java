/*
 * One tab made of a name, a selected flag, the ITableRow shown for it and an array of
 * item_appearance strings. The tab is itself an IAbstractRow and ICacheable.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITabbedTableRowItem extends IAbstractRow, ICacheable, IModel {

  @JsProperty("name")
  String getName();

  @JsProperty("name")
  void setName(String name);

  /**
   * selected is kept per item, so nothing here stops several tabs in one ITabbedTableRow from
   * being selected at once.
   */
  @JsProperty("selected")
  boolean getSelected();

  @JsProperty("selected")
  void setSelected(boolean selected);

  @JsProperty("table_row")
  ITableRow getTableRow();

  @JsProperty("table_row")
  void setTableRow(ITableRow tableRow);

  @JsProperty("item_appearance")
  String[] getItemAppearance();

  @JsProperty("item_appearance")
  void setItemAppearance(String[] itemAppearance);
}
