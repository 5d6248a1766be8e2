/*
 * The sharing payload that IShareable holds under share: title, text, url and image_url strings,
 * plus an embed type and an embed id.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IShareData extends IApiObject, IModel {

  @JsProperty("title")
  String getTitle();

  @JsProperty("title")
  void setTitle(String title);

  @JsProperty("text")
  String getText();

  @JsProperty("text")
  void setText(String text);

  @JsProperty("url")
  String getUrl();

  @JsProperty("url")
  void setUrl(String url);

  @JsProperty("image_url")
  String getImageUrl();

  @JsProperty("image_url")
  void setImageUrl(String imageUrl);

  /**
   * embed_type is typed as the RefType enum, unlike the plain-string reftype in some references,
   * so only RefType values fit.
   */
  @JsProperty("embed_type")
  RefType getEmbedType();

  @JsProperty("embed_type")
  void setEmbedType(RefType embedType);

  /**
   * Nothing here requires embed_id to be set when embed_type is, or the reverse.
   */
  @JsProperty("embed_id")
  String getEmbedId();

  @JsProperty("embed_id")
  void setEmbedId(String embedId);
}
