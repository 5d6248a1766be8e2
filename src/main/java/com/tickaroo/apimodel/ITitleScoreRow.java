/*
 * Score row whose score property is narrowed to ITitleScoreboard, a scoreboard that carries only a
 * title string.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITitleScoreRow extends IScoreRow, IModel {

  @JsProperty("score")
  ITitleScoreboard getScore();

  @JsProperty("score")
  void setScore(ITitleScoreboard score);
}
