/*
 * Ref that holds another ref under the camelCase key nextRef, in the same way IEnterProcessRef
 * holds initialRef.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IExitProcessRef extends IAbstractRef, IModel {

  @JsProperty("nextRef")
  IAbstractRef getNextRef();

  @JsProperty("nextRef")
  void setNextRef(IAbstractRef nextRef);
}
