/*
 * A row with a keywords string array, a placement_id string and a stack array of IAbstractAd
 * objects. Each is mapped to its JavaScript property by one getter and setter.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ad.IAbstractAd;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IAdRow extends IAbstractRow, IModel {

  @JsProperty("keywords")
  String[] getKeywords();

  @JsProperty("keywords")
  void setKeywords(String[] keywords);

  @JsProperty("placement_id")
  String getPlacementId();

  @JsProperty("placement_id")
  void setPlacementId(String placementId);

  @JsProperty("stack")
  IAbstractAd[] getStack();

  @JsProperty("stack")
  void setStack(IAbstractAd[] stack);
}
