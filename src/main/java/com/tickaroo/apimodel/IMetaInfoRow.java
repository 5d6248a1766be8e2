/*
 * A key/value row with an icon and a second value, actionable through IActionable; every accessor
 * is bound to a snake_case JSON key.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IMetaInfoRow extends IAbstractRow, IActionable, IModel {

  @JsProperty("key")
  String getKey();

  @JsProperty("key")
  void setKey(String key);

  @JsProperty("icon")
  String getIcon();

  @JsProperty("icon")
  void setIcon(String icon);

  /**
   * Here value is a String, while the time and date meta info rows store value as an int under the
   * same key name.
   */
  @JsProperty("value")
  String getValue();

  @JsProperty("value")
  void setValue(String value);

  @JsProperty("sub_value")
  String getSubValue();

  @JsProperty("sub_value")
  void setSubValue(String subValue);
}
