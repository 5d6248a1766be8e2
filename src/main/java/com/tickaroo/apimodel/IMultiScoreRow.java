/*
 * A score row whose score key holds an IMultiScoreboard, with two opponents and several score
 * lists.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IMultiScoreRow extends IScoreRow, IModel {

  @JsProperty("score")
  IMultiScoreboard getScore();

  @JsProperty("score")
  void setScore(IMultiScoreboard score);
}
