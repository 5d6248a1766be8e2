/*
 * Suggestion item that describes a location by address, city, zip, state and country strings, plus
 * lat and lng. It declares lat and lng itself, with the same keys and String types as
 * IGeocodeable.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ILocation extends ISuggestionItem, IModel {

  @JsProperty("address")
  String getAddress();

  @JsProperty("address")
  void setAddress(String address);

  @JsProperty("city")
  String getCity();

  @JsProperty("city")
  void setCity(String city);

  @JsProperty("zip")
  String getZip();

  @JsProperty("zip")
  void setZip(String zip);

  /**
   * state is a plain String here and is unrelated to the IAbstractState type used by row models.
   */
  @JsProperty("state")
  String getState();

  @JsProperty("state")
  void setState(String state);

  @JsProperty("country")
  String getCountry();

  @JsProperty("country")
  void setCountry(String country);

  @JsProperty("lat")
  String getLat();

  @JsProperty("lat")
  void setLat(String lat);

  @JsProperty("lng")
  String getLng();

  @JsProperty("lng")
  void setLng(String lng);
}
