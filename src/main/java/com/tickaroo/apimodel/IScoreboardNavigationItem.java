/*
 * A navigation item that carries an IAbstractScoreboard under the scoreboard key, in addition to
 * INavigationItem's members.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IScoreboardNavigationItem extends INavigationItem, IModel {

  @JsProperty("scoreboard")
  IAbstractScoreboard getScoreboard();

  @JsProperty("scoreboard")
  void setScoreboard(IAbstractScoreboard scoreboard);
}
