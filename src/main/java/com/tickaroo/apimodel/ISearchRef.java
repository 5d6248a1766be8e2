/*
 * A reference that carries one string under the short JavaScript key q.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ISearchRef extends IAbstractRef, IModel {

  @JsProperty("q")
  String getQ();

  @JsProperty("q")
  void setQ(String q);
}
