/*
 * Mixin adding an appearance property that is an array of strings, read and written as a whole.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IAppearable extends IModel {

  @JsProperty("appearance")
  String[] getAppearance();

  @JsProperty("appearance")
  void setAppearance(String[] appearance);
}
