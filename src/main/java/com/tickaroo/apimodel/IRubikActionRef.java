/*
 * A reference that carries one IRubikMenuAction under the JavaScript key action.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IRubikActionRef extends IAbstractRef, IModel {

  @JsProperty("action")
  IRubikMenuAction getAction();

  @JsProperty("action")
  void setAction(IRubikMenuAction action);
}
