/*
 * API object that describes an image by its URL and its ratio. The ratio is kept as a String, not
 * a number, so any numeric use needs parsing.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IImage extends IApiObject, IModel {

  @JsProperty("image_url")
  String getImageUrl();

  @JsProperty("image_url")
  void setImageUrl(String imageUrl);

  @JsProperty("image_ratio")
  String getImageRatio();

  @JsProperty("image_ratio")
  void setImageRatio(String imageRatio);
}
