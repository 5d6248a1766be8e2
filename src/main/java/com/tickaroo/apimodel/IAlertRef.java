/*
 * A reference carrying two strings, title and message, each a JavaScript property with a matching
 * getter and setter.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IAlertRef extends IAbstractRef, IModel {

  @JsProperty("title")
  String getTitle();

  @JsProperty("title")
  void setTitle(String title);

  @JsProperty("message")
  String getMessage();

  @JsProperty("message")
  void setMessage(String message);
}
