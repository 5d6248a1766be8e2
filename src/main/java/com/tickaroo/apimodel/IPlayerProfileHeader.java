/*
 * A profile header for a player that adds a shirt_number string to the default profile header.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;
import java.lang.String;

@JsType
public interface IPlayerProfileHeader extends IDefaultProfileHeader, IModel {

  @JsProperty("shirt_number")
  String getShirtNumber();

  @JsProperty("shirt_number")
  void setShirtNumber(String shirtNumber);
}
