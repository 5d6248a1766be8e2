/*
 * Ref model that names a screen by a url string and a kind string. Neither value is checked or
 * parsed at this level.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IDynamicScreenRef extends IAbstractRef, IModel {

  @JsProperty("url")
  String getUrl();

  @JsProperty("url")
  void setUrl(String url);

  @JsProperty("kind")
  String getKind();

  @JsProperty("kind")
  void setKind(String kind);
}
