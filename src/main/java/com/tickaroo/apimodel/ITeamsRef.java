/*
 * Plain reference holding two strings, refid and reftype, each exposed to JavaScript by a getter
 * and a setter that share one property name.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITeamsRef extends IAbstractRef, IModel {

  @JsProperty("refid")
  String getRefid();

  @JsProperty("refid")
  void setRefid(String refid);

  @JsProperty("reftype")
  String getReftype();

  @JsProperty("reftype")
  void setReftype(String reftype);
}
