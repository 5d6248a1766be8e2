/*
 * One IColToggleState: a title plus two int properties, current_col and target_state. Each is
 * exposed to JavaScript through its own getter and setter.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IColToggleState extends IApiObject, IModel {

  @JsProperty("title")
  String getTitle();

  @JsProperty("title")
  void setTitle(String title);

  @JsProperty("current_col")
  int getCurrentCol();

  @JsProperty("current_col")
  void setCurrentCol(int currentCol);

  @JsProperty("target_state")
  int getTargetState();

  @JsProperty("target_state")
  void setTargetState(int targetState);
}
