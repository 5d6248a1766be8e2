/*
 * Reference that names a tournament by tournament_id together with a date. The date is a plain
 * string, so nothing here checks its format.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITournamentGamedayRef extends IAbstractRef, IModel {

  @JsProperty("tournament_id")
  String getTournamentId();

  @JsProperty("tournament_id")
  void setTournamentId(String tournamentId);

  @JsProperty("date")
  String getDate();

  @JsProperty("date")
  void setDate(String date);
}
