/*
 * An action that carries a full IOverlayScreen under the screen key.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IOverlayAction extends IAbstractAction, IModel {

  @JsProperty("screen")
  IOverlayScreen getScreen();

  @JsProperty("screen")
  void setScreen(IOverlayScreen screen);
}
