/*
 * Screen model holding an int version, a scoreboard and a sportstype string. The scoreboard is
 * typed as IAbstractScoreboard, so any scoreboard subtype can be attached.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITickerShowScreen extends IScreen, IModel {

  @JsProperty("version")
  int getVersion();

  @JsProperty("version")
  void setVersion(int version);

  @JsProperty("scoreboard")
  IAbstractScoreboard getScoreboard();

  @JsProperty("scoreboard")
  void setScoreboard(IAbstractScoreboard scoreboard);

  @JsProperty("sportstype")
  String getSportstype();

  @JsProperty("sportstype")
  void setSportstype(String sportstype);
}
