/*
 * Input model that extends IAbstractInput with the state of a text entry. It holds the current
 * text and placeholder, submit and focus flags, an info block of icon, title and subtitle, a
 * status, an icon, attached user actions and picked media items.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IKeyboardInput extends IAbstractInput, IModel {

  @JsProperty("text")
  String getText();

  @JsProperty("text")
  void setText(String text);

  @JsProperty("placeholder")
  String getPlaceholder();

  @JsProperty("placeholder")
  void setPlaceholder(String placeholder);

  @JsProperty("submit_enabled")
  boolean getSubmitEnabled();

  @JsProperty("submit_enabled")
  void setSubmitEnabled(boolean submitEnabled);

  @JsProperty("focus")
  boolean getFocus();

  @JsProperty("focus")
  void setFocus(boolean focus);

  @JsProperty("info_icon")
  String getInfoIcon();

  @JsProperty("info_icon")
  void setInfoIcon(String infoIcon);

  @JsProperty("info_title")
  String getInfoTitle();

  @JsProperty("info_title")
  void setInfoTitle(String infoTitle);

  @JsProperty("info_subtitle")
  String getInfoSubtitle();

  @JsProperty("info_subtitle")
  void setInfoSubtitle(String infoSubtitle);

  /**
   * Typed as IUserAction, so IFollowAction, IFloatingAnchorLinkAction, ILinkAction or
   * IMediaPickAction instances fit here.
   */
  @JsProperty("actions")
  IUserAction[] getActions();

  @JsProperty("actions")
  void setActions(IUserAction[] actions);

  /**
   * status uses the InputStatus type rather than a String.
   */
  @JsProperty("status")
  InputStatus getStatus();

  @JsProperty("status")
  void setStatus(InputStatus status);

  @JsProperty("icon")
  String getIcon();

  @JsProperty("icon")
  void setIcon(String icon);

  @JsProperty("picked_medias")
  IRowMediaItem[] getPickedMedias();

  @JsProperty("picked_medias")
  void setPickedMedias(IRowMediaItem[] pickedMedias);
}
