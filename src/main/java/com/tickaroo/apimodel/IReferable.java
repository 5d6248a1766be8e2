/*
 * Mix-in that gives any model a ref key holding an IAbstractRef subtype.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IReferable extends IModel {

  @JsProperty("ref")
  IAbstractRef getRef();

  @JsProperty("ref")
  void setRef(IAbstractRef ref);
}
