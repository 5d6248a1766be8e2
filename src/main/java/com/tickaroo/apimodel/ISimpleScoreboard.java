/*
 * A scoreboard that holds two IOpponent objects and one main IScore.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ISimpleScoreboard extends IAbstractScoreboard, IModel {

  @JsProperty("opponent1")
  IOpponent getOpponent1();

  @JsProperty("opponent1")
  void setOpponent1(IOpponent opponent1);

  @JsProperty("opponent2")
  IOpponent getOpponent2();

  @JsProperty("opponent2")
  void setOpponent2(IOpponent opponent2);

  /**
   * main_score is a single IScore object with its own title, two score strings and active flag.
   */
  @JsProperty("main_score")
  IScore getMainScore();

  @JsProperty("main_score")
  void setMainScore(IScore mainScore);
}
