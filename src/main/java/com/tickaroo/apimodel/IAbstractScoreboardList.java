/*
 * A scoreboard list exposed to JavaScript. It holds two opponents, a titles string for them, four
 * string arrays of score titles, and the scoreboards themselves under scores.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IAbstractScoreboardList extends IApiObject, IModel {

  /**
   * opponent1 and opponent2 are two separate properties rather than an array, so each is read and
   * set on its own.
   */
  @JsProperty("opponent1")
  IOpponent getOpponent1();

  @JsProperty("opponent1")
  void setOpponent1(IOpponent opponent1);

  @JsProperty("opponent2")
  IOpponent getOpponent2();

  @JsProperty("opponent2")
  void setOpponent2(IOpponent opponent2);

  @JsProperty("opponents_titles")
  String getOpponentsTitles();

  @JsProperty("opponents_titles")
  void setOpponentsTitles(String opponentsTitles);

  /**
   * The title arrays are independent properties. Nothing in this interface ties their lengths to
   * one another or to the scores array.
   */
  @JsProperty("main_scores_titles")
  String[] getMainScoresTitles();

  @JsProperty("main_scores_titles")
  void setMainScoresTitles(String[] mainScoresTitles);

  @JsProperty("gamestate_scores_titles")
  String[] getGamestateScoresTitles();

  @JsProperty("gamestate_scores_titles")
  void setGamestateScoresTitles(String[] gamestateScoresTitles);

  @JsProperty("play_by_play_scores_titles")
  String[] getPlayByPlayScoresTitles();

  @JsProperty("play_by_play_scores_titles")
  void setPlayByPlayScoresTitles(String[] playByPlayScoresTitles);

  @JsProperty("extra_scores_titles")
  String[] getExtraScoresTitles();

  @JsProperty("extra_scores_titles")
  void setExtraScoresTitles(String[] extraScoresTitles);

  @JsProperty("scores")
  IAbstractScoreboard[] getScores();

  @JsProperty("scores")
  void setScores(IAbstractScoreboard[] scores);
}
