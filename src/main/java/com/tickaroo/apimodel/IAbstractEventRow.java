/*
 * Event row contract that combines the row, action, appearance and menu interfaces. It adds one
 * JavaScript property, ticker, read and written through the getter and setter pair.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IAbstractEventRow extends com.tickaroo.apimodel.IAbstractRow, com.tickaroo.apimodel.IActionable, com.tickaroo.apimodel.IAppearable, com.tickaroo.apimodel.IMenuable, com.tickaroo.sharedmodel.IModel {

  /*
   The content ticker
   */
  @JsProperty("ticker")
  com.tickaroo.apimodel.IRowTicker getTicker();

  @JsProperty("ticker")
  void setTicker(com.tickaroo.apimodel.IRowTicker ticker);
}
