/*
 * A row for a player with a title, a subtitle, an image, a country icon and a shirt number.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IPlayerRow extends IAbstractRow, IModel {

  @JsProperty("title")
  String getTitle();

  @JsProperty("title")
  void setTitle(String title);

  @JsProperty("subtitle")
  String getSubtitle();

  @JsProperty("subtitle")
  void setSubtitle(String subtitle);

  @JsProperty("image")
  IImage getImage();

  @JsProperty("image")
  void setImage(IImage image);

  /**
   * The country appears here as an icon string, while IPlayer holds it as a country string.
   */
  @JsProperty("country_icon")
  String getCountryIcon();

  @JsProperty("country_icon")
  void setCountryIcon(String countryIcon);

  /**
   * shirt_number is a String, matching IPlayerProfileHeader.
   */
  @JsProperty("shirt_number")
  String getShirtNumber();

  @JsProperty("shirt_number")
  void setShirtNumber(String shirtNumber);
}
