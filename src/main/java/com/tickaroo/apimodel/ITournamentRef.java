/*
 * Deep-linkable profile reference carrying an int limit and a tournament_id string. Its shape
 * mirrors IUserRef, which has user_id in place of tournament_id.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITournamentRef extends IAbstractProfileRef, IProfileRefProperties, IDeepLinkable, IModel {

  @JsProperty("limit")
  int getLimit();

  @JsProperty("limit")
  void setLimit(int limit);

  @JsProperty("tournament_id")
  String getTournamentId();

  @JsProperty("tournament_id")
  void setTournamentId(String tournamentId);
}
