/*
 * Row carrying a title, a subtitle and coordinates, exposed to JavaScript through GWT properties
 * named after their keys.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ILocationMetaRow extends com.tickaroo.apimodel.IAbstractRow, com.tickaroo.apimodel.IActionable, com.tickaroo.apimodel.IGeocodeable, com.tickaroo.sharedmodel.IModel {

  @JsProperty("title")
  java.lang.String getTitle();

  @JsProperty("title")
  void setTitle(java.lang.String title);

  @JsProperty("subtitle")
  java.lang.String getSubtitle();

  @JsProperty("subtitle")
  void setSubtitle(java.lang.String subtitle);

  /**
   * Latitude and longitude are typed as strings, so any numeric use needs parsing first.
   */
  @JsProperty("lat")
  java.lang.String getLat();

  @JsProperty("lat")
  void setLat(java.lang.String lat);

  @JsProperty("lng")
  java.lang.String getLng();

  @JsProperty("lng")
  void setLng(java.lang.String lng);
}
