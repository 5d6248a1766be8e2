/*
 * Deep-linkable profile ref that adds an int limit and a location_id string to IAbstractProfileRef
 * and IProfileRefProperties. limit is an int here, as it is in ILiveRef and IConferenceRef.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ILocationRef extends IAbstractProfileRef, IProfileRefProperties, IDeepLinkable, IModel {

  @JsProperty("limit")
  int getLimit();

  @JsProperty("limit")
  void setLimit(int limit);

  @JsProperty("location_id")
  String getLocationId();

  @JsProperty("location_id")
  void setLocationId(String locationId);
}
