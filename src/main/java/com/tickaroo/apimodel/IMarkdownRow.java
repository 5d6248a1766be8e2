/*
 * Row model holding one value String under the value key. IIntValue uses the same key for an int.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IMarkdownRow extends IAbstractRow, IModel {

  @JsProperty("value")
  String getValue();

  @JsProperty("value")
  void setValue(String value);
}
