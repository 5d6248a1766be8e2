/*
 * Ad identified by one placement_id string, plus the probability and trackable action it inherits
 * from IAbstractAd.
 */
package com.tickaroo.apimodel.ad;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IFacebookAd extends IAbstractAd, IModel {

  @JsProperty("placement_id")
  String getPlacementId();

  @JsProperty("placement_id")
  void setPlacementId(String placementId);
}
