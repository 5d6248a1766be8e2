/*
 * Represents a venue location as a JavaScript object with an _id, a name, postal address fields
 * and coordinates, each read and written through paired @JsProperty accessors.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ILocation extends IWriteModel {

  @JsProperty("_id")
  String get_id();

  @JsProperty("address")
  String getAddress();

  @JsProperty("zip")
  String getZip();

  @JsProperty("city")
  String getCity();

  @JsProperty("state")
  String getState();

  @JsProperty("country")
  String getCountry();

  @JsProperty("name")
  String getName();

  /**
   * Longitude and latitude are Strings, so callers must parse them before any numeric work, and no
   * range check happens here.
   */
  @JsProperty("longitude")
  String getLongitude();

  @JsProperty("latitude")
  String getLatitude();

  @JsProperty("_id")
  void set_id(String id);

  @JsProperty("address")
  void setAddress(String address);

  @JsProperty("zip")
  void setZip(String zip);

  @JsProperty("city")
  void setCity(String city);

  @JsProperty("state")
  void setState(String state);

  @JsProperty("country")
  void setCountry(String country);

  @JsProperty("name")
  void setName(String name);

  @JsProperty("longitude")
  void setLongitude(String longitude);

  @JsProperty("latitude")
  void setLatitude(String latitude);
}
