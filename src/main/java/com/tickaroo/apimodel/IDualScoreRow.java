/*
 * Row model with two simple scoreboards, score1 and score2, plus footnotes from IFootnotable and
 * appearance support from IAppearable.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IDualScoreRow extends IAbstractRow, IFootnotable, IAppearable, IModel {

  @JsProperty("score1")
  ISimpleScoreboard getScore1();

  @JsProperty("score1")
  void setScore1(ISimpleScoreboard score1);

  @JsProperty("score2")
  ISimpleScoreboard getScore2();

  @JsProperty("score2")
  void setScore2(ISimpleScoreboard score2);
}
