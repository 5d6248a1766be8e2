/*
 * Row that wraps a single IRowWebEmbedItem under the JavaScript property item and adds no other
 * data.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IWebEmbedRow extends IAbstractRow, IModel {

  @JsProperty("item")
  IRowWebEmbedItem getItem();

  @JsProperty("item")
  void setItem(IRowWebEmbedItem item);
}
