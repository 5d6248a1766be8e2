/*
 * Navigation tree node. Its items property holds child nodes of the same type, so the structure
 * can nest to any depth, and each node can also carry a target IScreenConfig.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITreeNavigationItem extends INavigationItem, IModel {

  @JsProperty("items")
  ITreeNavigationItem[] getItems();

  @JsProperty("items")
  void setItems(ITreeNavigationItem[] items);

  @JsProperty("target_screen_config")
  IScreenConfig getTargetScreenConfig();

  @JsProperty("target_screen_config")
  void setTargetScreenConfig(IScreenConfig targetScreenConfig);
}
