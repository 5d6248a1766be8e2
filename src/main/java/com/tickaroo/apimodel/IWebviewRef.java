/*
 * Reference to a webview by url and webview_id strings. ITeamWebviewRef adds ITeamScope to it
 * without adding new properties.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IWebviewRef extends IAbstractRef, IModel {

  @JsProperty("url")
  String getUrl();

  @JsProperty("url")
  void setUrl(String url);

  @JsProperty("webview_id")
  String getWebviewId();

  @JsProperty("webview_id")
  void setWebviewId(String webviewId);
}
