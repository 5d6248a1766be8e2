/*
 * Analytics event for an ad that records an ad_type string and a reference. The reference is typed
 * as the IAbstractRef base, so any reference kind can be stored.
 */
package com.tickaroo.apimodel.analytics;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IAdImpression extends IEvent, IModel {

  @JsProperty("ad_type")
  String getAdType();

  @JsProperty("ad_type")
  void setAdType(String adType);

  @JsProperty("ref")
  IAbstractRef getRef();

  @JsProperty("ref")
  void setRef(IAbstractRef ref);
}
