/*
 * Profile header model combining IApiObject and IGeocodeable with an _id, an image, title and
 * subtitle strings and an array of meta info entries. ILocationProfileHeader extends it without
 * adding members, so it takes all of these properties unchanged.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IDefaultProfileHeader extends IApiObject, IGeocodeable, IModel {

  @JsProperty("_id")
  String get_id();

  @JsProperty("_id")
  void set_id(String _id);

  @JsProperty("image")
  IImage getImage();

  @JsProperty("image")
  void setImage(IImage image);

  @JsProperty("title")
  String getTitle();

  @JsProperty("title")
  void setTitle(String title);

  @JsProperty("subtitle")
  String getSubtitle();

  @JsProperty("subtitle")
  void setSubtitle(String subtitle);

  @JsProperty("meta_infos")
  IProfileHeaderMetaInfo[] getMetaInfos();

  @JsProperty("meta_infos")
  void setMetaInfos(IProfileHeaderMetaInfo[] metaInfos);
}
