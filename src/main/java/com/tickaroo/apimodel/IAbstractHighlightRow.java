/*
 * A row whose items property is an array of highlight items; the getter and setter share that one
 * property.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IAbstractHighlightRow extends IAbstractRow, IModel {

  @JsProperty("items")
  IAbstractHighlightItem[] getItems();

  @JsProperty("items")
  void setItems(IAbstractHighlightItem[] items);
}
