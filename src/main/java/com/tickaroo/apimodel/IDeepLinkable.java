/*
 * Mixin giving a model a boolean deep_link property, which IConferenceRef, ILiveRef and
 * ILocationRef inherit.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IDeepLinkable extends IModel {

  @JsProperty("deep_link")
  boolean getDeepLink();

  @JsProperty("deep_link")
  void setDeepLink(boolean deepLink);
}
