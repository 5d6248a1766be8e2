/*
 * A screen type with a title and a url string, both JavaScript properties alongside those
 * inherited from IScreen.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IButton extends IScreen, IModel {

  @JsProperty("title")
  String getTitle();

  @JsProperty("title")
  void setTitle(String title);

  @JsProperty("url")
  String getUrl();

  @JsProperty("url")
  void setUrl(String url);
}
