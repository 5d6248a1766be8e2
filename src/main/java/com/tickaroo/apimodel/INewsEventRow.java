/*
 * A news-style row carrying a title, text with attributes from the text package, an icon, a
 * publish time, media and web embed items, and a menu through IMenuable. Each accessor pair maps
 * one snake_case JSON key.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.text.IAbstractAttribute;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface INewsEventRow extends IAbstractRow, IMenuable, IModel {

  @JsProperty("title")
  String getTitle();

  @JsProperty("title")
  void setTitle(String title);

  /**
   * attrs holds an array of IAbstractAttribute objects from the text package, stored beside the
   * plain text key.
   */
  @JsProperty("attrs")
  IAbstractAttribute[] getAttrs();

  @JsProperty("attrs")
  void setAttrs(IAbstractAttribute[] attrs);

  @JsProperty("text")
  String getText();

  @JsProperty("text")
  void setText(String text);

  @JsProperty("icon")
  String getIcon();

  @JsProperty("icon")
  void setIcon(String icon);

  /**
   * published_at is an int here, while IOEmbed stores its published_at as a long.
   */
  @JsProperty("published_at")
  int getPublishedAt();

  @JsProperty("published_at")
  void setPublishedAt(int publishedAt);

  /**
   * The main media item has its own key, separate from media_items, and nothing here ties the two
   * together.
   */
  @JsProperty("main_media_item")
  IRowMediaItem getMainMediaItem();

  @JsProperty("main_media_item")
  void setMainMediaItem(IRowMediaItem mainMediaItem);

  @JsProperty("media_items")
  IRowMediaItem[] getMediaItems();

  @JsProperty("media_items")
  void setMediaItems(IRowMediaItem[] mediaItems);

  @JsProperty("web_embed_items")
  IRowWebEmbedItem[] getWebEmbedItems();

  @JsProperty("web_embed_items")
  void setWebEmbedItems(IRowWebEmbedItem[] webEmbedItems);
}
