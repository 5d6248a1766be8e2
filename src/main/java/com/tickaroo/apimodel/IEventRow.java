/*
 * Event row model that extends IAbstractEventRow with headline, title and meta text,
 * formatted-text attributes, a state, a reporter, an icon, and media and web embed arrays. Each
 * getter and setter pair maps to a single JavaScript property key.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.text.IAbstractAttribute;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IEventRow extends IAbstractEventRow, IModel {

  @JsProperty("headline")
  String getHeadline();

  @JsProperty("headline")
  void setHeadline(String headline);

  @JsProperty("title")
  String getTitle();

  @JsProperty("title")
  void setTitle(String title);

  /**
   * Holds IAbstractAttribute objects from the text subpackage, so any attribute subtype can appear
   * in the array.
   */
  @JsProperty("attrs")
  IAbstractAttribute[] getAttrs();

  @JsProperty("attrs")
  void setAttrs(IAbstractAttribute[] attrs);

  /**
   * Uses the abstract state type, so ILiveState or IEmptyState values can be stored here.
   */
  @JsProperty("state")
  IAbstractState getState();

  @JsProperty("state")
  void setState(IAbstractState state);

  @JsProperty("reporter")
  IOwner getReporter();

  @JsProperty("reporter")
  void setReporter(IOwner reporter);

  @JsProperty("icon")
  String getIcon();

  @JsProperty("icon")
  void setIcon(String icon);

  @JsProperty("media")
  IRowMediaItem[] getMedia();

  @JsProperty("media")
  void setMedia(IRowMediaItem[] media);

  @JsProperty("web_embeds")
  IRowWebEmbedItem[] getWebEmbeds();

  @JsProperty("web_embeds")
  void setWebEmbeds(IRowWebEmbedItem[] webEmbeds);

  @JsProperty("meta_text")
  String getMetaText();

  @JsProperty("meta_text")
  void setMetaText(String metaText);
}
