/*
 * Highlight item holding a player, a score and an is_opponent1 flag, using the same flag key as
 * IGameEventRow. The score has the base IScore type, so an IEditableScore can be stored.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IGoalHighlightItem extends IAbstractHighlightItem, IModel {

  @JsProperty("player")
  IRowPlayer getPlayer();

  @JsProperty("player")
  void setPlayer(IRowPlayer player);

  @JsProperty("score")
  IScore getScore();

  @JsProperty("score")
  void setScore(IScore score);

  @JsProperty("is_opponent1")
  boolean getIsOpponent1();

  @JsProperty("is_opponent1")
  void setIsOpponent1(boolean isOpponent1);
}
