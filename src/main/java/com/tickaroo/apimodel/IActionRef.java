/*
 * A reference that wraps one action object, typed as IAbstractAction, under the action property.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IActionRef extends IAbstractRef, IModel {

  @JsProperty("action")
  IAbstractAction getAction();

  @JsProperty("action")
  void setAction(IAbstractAction action);
}
