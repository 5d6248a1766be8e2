/*
 * An input with a title, an int timestamp and an array of actions.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IPullToRefreshInput extends IAbstractInput, IModel {

  @JsProperty("title")
  String getTitle();

  @JsProperty("title")
  void setTitle(String title);

  @JsProperty("timestamp")
  int getTimestamp();

  @JsProperty("timestamp")
  void setTimestamp(int timestamp);

  /**
   * actions is typed as IAbstractAction, so action subtypes such as IMetaInfoAction or
   * IOverlayAction can be listed.
   */
  @JsProperty("actions")
  IAbstractAction[] getActions();

  @JsProperty("actions")
  void setActions(IAbstractAction[] actions);
}
