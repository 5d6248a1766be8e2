/*
 * Declares a JavaScript-visible reference model that also carries the members of IAbstractRef,
 * IDeepLinkable and IModel. Each getter and setter pair is bound to one property name, so a value
 * written through the setter is the one the getter reads back.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IConferenceRef extends IAbstractRef, IDeepLinkable, IModel {

  @JsProperty("tournament_id")
  String getTournamentId();

  @JsProperty("tournament_id")
  void setTournamentId(String tournamentId);

  @JsProperty("date")
  String getDate();

  @JsProperty("date")
  void setDate(String date);

  /**
   * refresh and limit are typed int, while the more key on this ref is a String, so callers must
   * not treat more as a number here.
   */
  @JsProperty("refresh")
  int getRefresh();

  @JsProperty("refresh")
  void setRefresh(int refresh);

  @JsProperty("more")
  String getMore();

  @JsProperty("more")
  void setMore(String more);

  @JsProperty("limit")
  int getLimit();

  @JsProperty("limit")
  void setLimit(int limit);

  @JsProperty("show_scoreboard")
  boolean getShowScoreboard();

  @JsProperty("show_scoreboard")
  void setShowScoreboard(boolean showScoreboard);

  @JsProperty("show_event_meta")
  String getShowEventMeta();

  @JsProperty("show_event_meta")
  void setShowEventMeta(String showEventMeta);

  @JsProperty("show_events")
  boolean getShowEvents();

  @JsProperty("show_events")
  void setShowEvents(boolean showEvents);
}
