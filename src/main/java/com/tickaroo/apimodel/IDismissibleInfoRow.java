/*
 * Row model with title and text strings, plus a button described by a title and a type, and
 * appearance support from IAppearable.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IDismissibleInfoRow extends IAbstractRow, IAppearable, IModel {

  @JsProperty("title")
  String getTitle();

  @JsProperty("title")
  void setTitle(String title);

  @JsProperty("text")
  String getText();

  @JsProperty("text")
  void setText(String text);

  @JsProperty("button_title")
  String getButtonTitle();

  @JsProperty("button_title")
  void setButtonTitle(String buttonTitle);

  /**
   * Typed as the ButtonType enum rather than a String, unlike the other properties of this row.
   */
  @JsProperty("button_type")
  ButtonType getButtonType();

  @JsProperty("button_type")
  void setButtonType(ButtonType buttonType);
}
