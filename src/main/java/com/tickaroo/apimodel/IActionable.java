/*
 * Mixin for anything with an actions array of IAbstractAction; it extends only IModel, not
 * IApiObject.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IActionable extends IModel {

  @JsProperty("actions")
  IAbstractAction[] getActions();

  @JsProperty("actions")
  void setActions(IAbstractAction[] actions);
}
