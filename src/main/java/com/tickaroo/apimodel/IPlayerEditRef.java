/*
 * An edit reference that points to a player by a player_id string, built on IAbstractEditRef.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;
import java.lang.String;

@JsType
public interface IPlayerEditRef extends IAbstractEditRef, IModel {

  @JsProperty("player_id")
  String getPlayerId();

  @JsProperty("player_id")
  void setPlayerId(String playerId);
}
