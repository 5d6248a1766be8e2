/*
 * State object whose single added property holds an ActiveState value under the lower-case
 * JavaScript name activestate.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IAbstractState extends IApiObject, IModel {

  @JsProperty("activestate")
  ActiveState getActivestate();

  @JsProperty("activestate")
  void setActivestate(ActiveState activestate);
}
