/*
 * Mix-in that lets any model carry an IMenu under the single "menu" key.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IMenuable extends IModel {

  @JsProperty("menu")
  IMenu getMenu();

  @JsProperty("menu")
  void setMenu(IMenu menu);
}
