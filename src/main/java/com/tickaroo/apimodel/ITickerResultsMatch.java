/*
 * One entry of the matches array in ITickerResults, carrying only an IMultiScoreboard under the
 * JavaScript property scoreboard.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITickerResultsMatch extends IApiObject, IModel {

  @JsProperty("scoreboard")
  IMultiScoreboard getScoreboard();

  @JsProperty("scoreboard")
  void setScoreboard(IMultiScoreboard scoreboard);
}
