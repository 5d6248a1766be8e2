/*
 * Extends a score with the game state it belongs to and a nested tiebreak score.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.scoreinfo.IScore;

@JsType
public interface IGamestateScore extends IScore {

  @JsProperty("state_info")
  IBasicGameStateInfo getStateInfo();

  /**
   * The tiebreak is a plain IScore, so through this interface it has no state_info accessor of its
   * own.
   */
  @JsProperty("tiebreak_score")
  IScore getTiebreakScore();

  @JsProperty("state_info")
  void setStateInfo(IBasicGameStateInfo stateInfo);

  @JsProperty("tiebreak_score")
  void setTiebreakScore(IScore tiebreakScore);
}
