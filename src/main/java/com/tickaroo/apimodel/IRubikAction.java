/*
 * An action with an internal string and an _id getter. It declares no _id setter; IRubikMenuAction
 * and IRubikFloatingActionButtonAction add one.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IRubikAction extends IModel {

  @JsProperty("_id")
  String get_id();

  @JsProperty("internal")
  String getInternal();

  @JsProperty("internal")
  void setInternal(String internal);
}
