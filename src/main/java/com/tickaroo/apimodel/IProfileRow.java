/*
 * A profile row with a title, text, an IImage, an icon and meta infos.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IProfileRow extends IAbstractRow, IModel {

  @JsProperty("title")
  String getTitle();

  @JsProperty("title")
  void setTitle(String title);

  @JsProperty("text")
  String getText();

  @JsProperty("text")
  void setText(String text);

  @JsProperty("image")
  IImage getImage();

  @JsProperty("image")
  void setImage(IImage image);

  @JsProperty("icon")
  String getIcon();

  @JsProperty("icon")
  void setIcon(String icon);

  /**
   * meta_infos holds IProfileHeaderMetaInfo entries, including subtypes such as
   * IProfileHeaderAttributeMetaInfo.
   */
  @JsProperty("meta_infos")
  IProfileHeaderMetaInfo[] getMetaInfos();

  @JsProperty("meta_infos")
  void setMetaInfos(IProfileHeaderMetaInfo[] metaInfos);
}
