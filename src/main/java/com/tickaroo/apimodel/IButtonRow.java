package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

/**
 * Property keys are snake_case wire names. Each getter and its setter must share one key.
 */
@JsType
public interface IButtonRow extends com.tickaroo.apimodel.IAbstractRow, com.tickaroo.sharedmodel.IModel {

  /*
   The title of the button
   */
  @JsProperty("title")
  java.lang.String getTitle();

  @JsProperty("title")
  void setTitle(java.lang.String title);

  /*
   The icon for the button
   */
  @JsProperty("icon")
  java.lang.String getIcon();

  @JsProperty("icon")
  void setIcon(java.lang.String icon);

  /*
   The type of the button
   */
  @JsProperty("button_type")
  com.tickaroo.apimodel.ButtonType getButtonType();

  /**
   * The key stays "button_type" even though the Java getter is getButtonType.
   */
  @JsProperty("button_type")
  void setButtonType(com.tickaroo.apimodel.ButtonType button_type);
}
