/*
 * A user action that carries a URL, a deep reference, an automatic flag, a target group string and
 * a load-more row, each under its own JSON key.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IMoreAction extends IUserAction, IModel {

  @JsProperty("url")
  String getUrl();

  @JsProperty("url")
  void setUrl(String url);

  /**
   * deep_ref accepts any IAbstractRef subtype.
   */
  @JsProperty("deep_ref")
  IAbstractRef getDeepRef();

  @JsProperty("deep_ref")
  void setDeepRef(IAbstractRef deepRef);

  @JsProperty("automatic")
  boolean getAutomatic();

  @JsProperty("automatic")
  void setAutomatic(boolean automatic);

  @JsProperty("target_group")
  String getTargetGroup();

  @JsProperty("target_group")
  void setTargetGroup(String targetGroup);

  /**
   * The item key holds an ILoadMoreRow, which links the action to a row object.
   */
  @JsProperty("item")
  ILoadMoreRow getItem();

  @JsProperty("item")
  void setItem(ILoadMoreRow item);
}
