/*
 * A reference that names one sportstype by its sportstype_id string, the same key
 * IReporterTickerListWebRef uses.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ISportstypeRef extends IAbstractRef, IModel {

  @JsProperty("sportstype_id")
  String getSportstypeId();

  @JsProperty("sportstype_id")
  void setSportstypeId(String sportstypeId);
}
