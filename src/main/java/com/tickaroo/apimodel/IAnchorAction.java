/*
 * An action that adds an anchor string property to the properties it inherits from
 * IAbstractAction.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IAnchorAction extends IAbstractAction, IModel {

  @JsProperty("anchor")
  String getAnchor();

  @JsProperty("anchor")
  void setAnchor(String anchor);
}
