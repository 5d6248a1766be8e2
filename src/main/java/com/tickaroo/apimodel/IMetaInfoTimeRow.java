/*
 * A row that pairs a string key with an int value and is actionable like the plain meta info row.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IMetaInfoTimeRow extends IAbstractRow, IActionable, IModel {

  @JsProperty("key")
  String getKey();

  @JsProperty("key")
  void setKey(String key);

  /**
   * IMetaInfoDateRow extends this type and repeats this same int-typed value key.
   */
  @JsProperty("value")
  int getValue();

  @JsProperty("value")
  void setValue(int value);
}
