/*
 * Metadata for an embedded link: title, description, domain and provider names, an image as both a
 * URL and an IImage object, a color, an icon and a publish time. Each getter and setter pair
 * shares one JSON key.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IOEmbed extends IApiObject, IModel {

  @JsProperty("_id")
  String get_id();

  @JsProperty("_id")
  void set_id(String _id);

  @JsProperty("title")
  String getTitle();

  @JsProperty("title")
  void setTitle(String title);

  @JsProperty("description_text")
  String getDescriptionText();

  @JsProperty("description_text")
  void setDescriptionText(String descriptionText);

  @JsProperty("domain_name")
  String getDomainName();

  @JsProperty("domain_name")
  void setDomainName(String domainName);

  @JsProperty("provider_name")
  String getProviderName();

  @JsProperty("provider_name")
  void setProviderName(String providerName);

  /**
   * The image is held twice, as a string under image_url and as an IImage under image_object, and
   * the two keys are set independently.
   */
  @JsProperty("image_url")
  String getImageUrl();

  @JsProperty("image_url")
  void setImageUrl(String imageUrl);

  @JsProperty("image_object")
  IImage getImageObject();

  @JsProperty("image_object")
  void setImageObject(IImage imageObject);

  /**
   * color is a plain string, and no format is enforced here.
   */
  @JsProperty("color")
  String getColor();

  @JsProperty("color")
  void setColor(String color);

  @JsProperty("icon")
  String getIcon();

  @JsProperty("icon")
  void setIcon(String icon);

  /**
   * Kept as a long because callers compare it with 0L and hand it to a date formatter. The parser
   * reads JSON integers as int only.
   */
  @JsProperty("published_at")
  long getPublishedAt();

  /**
   * The setter takes a long to match the getter, so both sides of published_at use the same type.
   */
  @JsProperty("published_at")
  void setPublishedAt(long publishedAt);
}
