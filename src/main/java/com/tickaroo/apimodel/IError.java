/*
 * API object carrying a single message string, exposed to JavaScript under the message property.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IError extends IApiObject, IModel {

  @JsProperty("message")
  String getMessage();

  @JsProperty("message")
  void setMessage(String message);
}
