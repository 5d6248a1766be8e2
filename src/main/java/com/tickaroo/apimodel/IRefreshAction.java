package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * A user action that is also a bar action, carrying a URL and an int interval.
 */
@JsType
public interface IRefreshAction extends IUserAction, IBarAction, IModel {

  @JsProperty("url")
  String getUrl();

  @JsProperty("url")
  void setUrl(String url);

  /**
   * It uses the same URL and interval key pair as IMetaInfoAction, but this type is also a user
   * and bar action.
   */
  @JsProperty("interval")
  int getInterval();

  @JsProperty("interval")
  void setInterval(int interval);
}
