/*
 * Row model carrying only a text String, stored under the text key.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ILoadingIndicatorRow extends IAbstractRow, IModel {

  @JsProperty("text")
  String getText();

  @JsProperty("text")
  void setText(String text);
}
