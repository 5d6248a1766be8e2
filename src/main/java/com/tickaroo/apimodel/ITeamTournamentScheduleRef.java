/*
 * Extends the schedule reference with ITeamScope and adds a tournament id, exposed to JavaScript
 * under the property name tournament_id.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITeamTournamentScheduleRef extends IScheduleRef, ITeamScope, IModel {

  @JsProperty("tournament_id")
  String getTournamentId();

  @JsProperty("tournament_id")
  void setTournamentId(String tournamentId);
}
