package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

/**
 * Width and height are plain ints. Nothing here rejects zero or negative sizes.
 */
@JsType
public interface IMediaMetadata extends com.tickaroo.apimodel.IApiObject, com.tickaroo.sharedmodel.IModel {

  /*
   The width of the video
   */
  @JsProperty("width")
  int getWidth();

  @JsProperty("width")
  void setWidth(int width);

  /*
   The height of the video
   */
  @JsProperty("height")
  int getHeight();

  @JsProperty("height")
  void setHeight(int height);
}
