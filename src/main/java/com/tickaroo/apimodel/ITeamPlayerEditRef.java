/*
 * An edit reference that names one player by player_id, within the team given by scope_team_id.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITeamPlayerEditRef extends IAbstractEditRef, ITeamScope, IModel {

  @JsProperty("player_id")
  String getPlayerId();

  @JsProperty("player_id")
  void setPlayerId(String playerId);
}
