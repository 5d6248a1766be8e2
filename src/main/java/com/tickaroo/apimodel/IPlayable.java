/*
 * Playback contract of a playable flag, a player URL and a player object, each bound by GWT to a
 * snake_case JavaScript key. The interface also extends Serializable.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IPlayable extends java.io.Serializable, com.tickaroo.sharedmodel.IModel {

  /*
   Whether the item is playable or not
   */
  @JsProperty("is_playable")
  boolean getIsPlayable();

  @JsProperty("is_playable")
  void setIsPlayable(boolean is_playable);

  /**
   * Uses the key "player_url", which is separate from the "player" property below.
   */
  @JsProperty("player_url")
  java.lang.String getPlayerUrl();

  @JsProperty("player_url")
  void setPlayerUrl(java.lang.String player_url);

  /*
   Player information needed to playback the media
   */
  @JsProperty("player")
  com.tickaroo.apimodel.media.IAbstractPlayer getPlayer();

  @JsProperty("player")
  void setPlayer(com.tickaroo.apimodel.media.IAbstractPlayer player);
}
