/*
 * API object holding four link strings, first, next, prev and last, each under its own key.
 * Nothing here ties the four values together, and each one is set through its own setter.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ILinks extends IApiObject, IModel {

  @JsProperty("first")
  String getFirst();

  @JsProperty("first")
  void setFirst(String first);

  @JsProperty("next")
  String getNext();

  @JsProperty("next")
  void setNext(String next);

  @JsProperty("prev")
  String getPrev();

  @JsProperty("prev")
  void setPrev(String prev);

  @JsProperty("last")
  String getLast();

  @JsProperty("last")
  void setLast(String last);
}
