/*
 * State model with an int ts and a today flag. Like the other boolean accessors here, the getter
 * is named getToday, not isToday.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITimeState extends IAbstractState, IModel {

  @JsProperty("ts")
  int getTs();

  @JsProperty("ts")
  void setTs(int ts);

  @JsProperty("today")
  boolean getToday();

  @JsProperty("today")
  void setToday(boolean today);
}
