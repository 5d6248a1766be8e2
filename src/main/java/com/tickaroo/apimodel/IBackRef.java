/*
 * A reference with an int steps property and an absolute_ref that is itself another IAbstractRef,
 * so references can nest.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IBackRef extends IAbstractRef, IModel {

  @JsProperty("steps")
  int getSteps();

  @JsProperty("steps")
  void setSteps(int steps);

  @JsProperty("absolute_ref")
  IAbstractRef getAbsoluteRef();

  @JsProperty("absolute_ref")
  void setAbsoluteRef(IAbstractRef absoluteRef);
}
