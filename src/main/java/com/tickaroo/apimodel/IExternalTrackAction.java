/*
 * Action model that adds only a provider String property to the members of IAbstractAction.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IExternalTrackAction extends IAbstractAction, IModel {

  @JsProperty("provider")
  String getProvider();

  @JsProperty("provider")
  void setProvider(String provider);
}
