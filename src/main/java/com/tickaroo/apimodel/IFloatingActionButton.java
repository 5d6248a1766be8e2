/*
 * Button model that extends only IModel. It has title and icon strings, a ColorType for the icon
 * background and a Gravity value, and the last two carry enum values rather than raw strings.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IFloatingActionButton extends IModel {

  @JsProperty("title")
  String getTitle();

  @JsProperty("title")
  void setTitle(String title);

  @JsProperty("icon")
  String getIcon();

  @JsProperty("icon")
  void setIcon(String icon);

  @JsProperty("icon_background_color_type")
  ColorType getIconBackgroundColorType();

  @JsProperty("icon_background_color_type")
  void setIconBackgroundColorType(ColorType iconBackgroundColorType);

  @JsProperty("gravity")
  Gravity getGravity();

  @JsProperty("gravity")
  void setGravity(Gravity gravity);
}
