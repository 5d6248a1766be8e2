/*
 * Extends the screen model with a scoreboards array typed to the abstract scoreboard interface, so
 * any of its subtypes may be stored.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IConferenceScreen extends IScreen, IModel {

  @JsProperty("scoreboards")
  IAbstractScoreboard[] getScoreboards();

  @JsProperty("scoreboards")
  void setScoreboards(IAbstractScoreboard[] scoreboards);
}
