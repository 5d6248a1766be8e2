/*
 * A resource that ties a micro live config to a navigation object.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IMicroLiveLayout extends IAbstractResource, IModel {

  @JsProperty("config")
  IMicroLiveConfig getConfig();

  @JsProperty("config")
  void setConfig(IMicroLiveConfig config);

  /**
   * The navigation is typed as the abstract navigation, so any subtype such as IPageNavigation can
   * be stored here.
   */
  @JsProperty("navigation")
  IAbstractNavigation getNavigation();

  @JsProperty("navigation")
  void setNavigation(IAbstractNavigation navigation);
}
