package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * A row exposed to JavaScript with a text, an int ts, an owner, an is_own flag, an icon, a state
 * object and a media array of IRowMediaItem. It also carries menu and appearance properties from
 * its parents.
 */
@JsType
public interface ICommentRow extends IAbstractRow, IMenuable, IAppearable, IModel {

  @JsProperty("text")
  String getText();

  @JsProperty("text")
  void setText(String text);

  /**
   * ts is a Java int, so it holds at most 2147483647.
   */
  @JsProperty("ts")
  int getTs();

  @JsProperty("ts")
  void setTs(int ts);

  @JsProperty("owner")
  IOwner getOwner();

  @JsProperty("owner")
  void setOwner(IOwner owner);

  @JsProperty("is_own")
  boolean getIsOwn();

  @JsProperty("is_own")
  void setIsOwn(boolean isOwn);

  @JsProperty("icon")
  String getIcon();

  @JsProperty("icon")
  void setIcon(String icon);

  @JsProperty("state")
  IAbstractState getState();

  @JsProperty("state")
  void setState(IAbstractState state);

  @JsProperty("media")
  IRowMediaItem[] getMedia();

  @JsProperty("media")
  void setMedia(IRowMediaItem[] media);
}
