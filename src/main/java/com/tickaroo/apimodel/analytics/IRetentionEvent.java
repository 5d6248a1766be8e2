/*
 * Event tied to any IAbstractRef that carries two ints, inc and total, beside the common IEvent
 * fields. Both are bound to JavaScript properties of the same name.
 */
package com.tickaroo.apimodel.analytics;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IRetentionEvent extends IEvent, IModel {

  @JsProperty("ref")
  IAbstractRef getRef();

  @JsProperty("ref")
  void setRef(IAbstractRef ref);

  @JsProperty("inc")
  int getInc();

  @JsProperty("inc")
  void setInc(int inc);

  @JsProperty("total")
  int getTotal();

  @JsProperty("total")
  void setTotal(int total);
}
