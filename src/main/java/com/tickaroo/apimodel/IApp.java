/*
 * The app object: a title, a navigation of type IAbstractNavigation and a config of type
 * IScreenConfig. Each is exposed to JavaScript under its lower-case name.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IApp extends IApiObject, IModel {

  @JsProperty("title")
  String getTitle();

  @JsProperty("title")
  void setTitle(String title);

  @JsProperty("navigation")
  IAbstractNavigation getNavigation();

  @JsProperty("navigation")
  void setNavigation(IAbstractNavigation navigation);

  @JsProperty("config")
  IScreenConfig getConfig();

  @JsProperty("config")
  void setConfig(IScreenConfig config);
}
