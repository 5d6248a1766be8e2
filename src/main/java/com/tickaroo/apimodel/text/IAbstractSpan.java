/*
 * An attribute covering part of a text, given by int start and end properties exposed to
 * JavaScript.
 */
package com.tickaroo.apimodel.text;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IAbstractSpan extends IAbstractAttribute, IModel {

  @JsProperty("start")
  int getStart();

  @JsProperty("start")
  void setStart(int start);

  @JsProperty("end")
  int getEnd();

  @JsProperty("end")
  void setEnd(int end);
}
