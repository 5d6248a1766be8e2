/*
 * A screen with an icon string and an array of IButton objects, each read and written through its
 * JSON key.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IOverlayScreen extends IScreen, IModel {

  @JsProperty("icon")
  String getIcon();

  @JsProperty("icon")
  void setIcon(String icon);

  @JsProperty("buttons")
  IButton[] getButtons();

  @JsProperty("buttons")
  void setButtons(IButton[] buttons);
}
