/*
 * Holds the visual settings that IScreen exposes under config: a header image and four colours,
 * each colour a plain string property.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IScreenConfig extends IApiObject, IModel {

  @JsProperty("image")
  IImage getImage();

  @JsProperty("image")
  void setImage(IImage image);

  /**
   * The colours are untyped strings, so their format is not checked by this interface.
   */
  @JsProperty("main_color")
  String getMainColor();

  @JsProperty("main_color")
  void setMainColor(String mainColor);

  @JsProperty("main_font_color")
  String getMainFontColor();

  @JsProperty("main_font_color")
  void setMainFontColor(String mainFontColor);

  @JsProperty("sub_color")
  String getSubColor();

  @JsProperty("sub_color")
  void setSubColor(String subColor);

  @JsProperty("link_color")
  String getLinkColor();

  @JsProperty("link_color")
  void setLinkColor(String linkColor);
}
