/*
 * A resource holding a token string and two URL strings, url and source_url, each mapped to its
 * own JavaScript key.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ISharing extends IAbstractResource, IModel {

  @JsProperty("token")
  String getToken();

  @JsProperty("token")
  void setToken(String token);

  @JsProperty("url")
  String getUrl();

  @JsProperty("url")
  void setUrl(String url);

  @JsProperty("source_url")
  String getSourceUrl();

  @JsProperty("source_url")
  void setSourceUrl(String sourceUrl);
}
