/*
 * Ref that wraps another ref as initialRef. Its key is camelCase, unlike the snake_case keys used
 * elsewhere.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IEnterProcessRef extends IAbstractRef, IModel {

  @JsProperty("initialRef")
  IAbstractRef getInitialRef();

  @JsProperty("initialRef")
  void setInitialRef(IAbstractRef initialRef);
}
