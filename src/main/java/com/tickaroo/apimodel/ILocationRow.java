/*
 * Row model with a title, a subtitle and an IImage, taking String lat and lng from IGeocodeable,
 * so the same keys appear as on IDefaultProfileHeader.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ILocationRow extends IAbstractRow, IGeocodeable, IModel {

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
}
