/*
 * Scoreboard for two opponents with four separate score arrays; each array is read and replaced
 * whole through its own JSON key.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IMultiScoreboard extends IAbstractScoreboard, IModel {

  /**
   * The opponents are two named keys, opponent1 and opponent2, rather than an array.
   */
  @JsProperty("opponent1")
  IOpponent getOpponent1();

  @JsProperty("opponent1")
  void setOpponent1(IOpponent opponent1);

  @JsProperty("opponent2")
  IOpponent getOpponent2();

  @JsProperty("opponent2")
  void setOpponent2(IOpponent opponent2);

  /**
   * The four IScore arrays are independent, and nothing in this interface keeps their lengths or
   * contents in step.
   */
  @JsProperty("play_by_play_scores")
  IScore[] getPlayByPlayScores();

  @JsProperty("play_by_play_scores")
  void setPlayByPlayScores(IScore[] playByPlayScores);

  @JsProperty("gamestate_scores")
  IScore[] getGamestateScores();

  @JsProperty("gamestate_scores")
  void setGamestateScores(IScore[] gamestateScores);

  @JsProperty("main_scores")
  IScore[] getMainScores();

  @JsProperty("main_scores")
  void setMainScores(IScore[] mainScores);

  @JsProperty("extra_scores")
  IScore[] getExtraScores();

  @JsProperty("extra_scores")
  void setExtraScores(IScore[] extraScores);
}
