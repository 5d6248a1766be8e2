/*
 * An action holding an array of IColToggleState under states and an int under default_state, both
 * exposed to JavaScript.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IColToggleAction extends IAbstractAction, IModel {

  @JsProperty("states")
  IColToggleState[] getStates();

  @JsProperty("states")
  void setStates(IColToggleState[] states);

  @JsProperty("default_state")
  int getDefaultState();

  @JsProperty("default_state")
  void setDefaultState(int defaultState);
}
