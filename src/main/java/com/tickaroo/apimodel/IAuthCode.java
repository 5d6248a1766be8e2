/*
 * An API object with a code string and an expires int; as a Java int, expires cannot exceed
 * 2147483647.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IAuthCode extends IApiObject, IModel {

  @JsProperty("code")
  String getCode();

  @JsProperty("code")
  void setCode(String code);

  @JsProperty("expires")
  int getExpires();

  @JsProperty("expires")
  void setExpires(int expires);
}
