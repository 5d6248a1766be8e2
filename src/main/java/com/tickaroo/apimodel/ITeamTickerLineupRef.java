/*
 * A team-scoped reference that names a ticker by ticker_id along with a team.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITeamTickerLineupRef extends IAbstractProfileRef, ITeamScope, IModel {

  @JsProperty("ticker_id")
  String getTickerId();

  @JsProperty("ticker_id")
  void setTickerId(String tickerId);

  /**
   * team_id is its own key, separate from the scope_team_id inherited from ITeamScope, so the two
   * values may differ.
   */
  @JsProperty("team_id")
  String getTeamId();

  @JsProperty("team_id")
  void setTeamId(String teamId);
}
