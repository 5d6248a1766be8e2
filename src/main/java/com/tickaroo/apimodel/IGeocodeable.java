/*
 * Mixin adding lat and lng properties, both held as Strings rather than numbers.
 * IDefaultProfileHeader and ILocationRow take them from here.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IGeocodeable extends IModel {

  @JsProperty("lat")
  String getLat();

  @JsProperty("lat")
  void setLat(String lat);

  @JsProperty("lng")
  String getLng();

  @JsProperty("lng")
  void setLng(String lng);
}
