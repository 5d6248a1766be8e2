/*
 * Row model for a game event holding an abstract state, two player slots, an is_opponent1 flag, an
 * icon and two string arrays of appearance values, plus appearance support from IAppearable.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IGameEventRow extends IAbstractRow, IAppearable, IModel {

  @JsProperty("state")
  IAbstractState getState();

  @JsProperty("state")
  void setState(IAbstractState state);

  @JsProperty("player1")
  IRowPlayer getPlayer1();

  @JsProperty("player1")
  void setPlayer1(IRowPlayer player1);

  @JsProperty("player2")
  IRowPlayer getPlayer2();

  @JsProperty("player2")
  void setPlayer2(IRowPlayer player2);

  @JsProperty("is_opponent1")
  boolean getIsOpponent1();

  @JsProperty("is_opponent1")
  void setIsOpponent1(boolean isOpponent1);

  @JsProperty("icon")
  String getIcon();

  @JsProperty("icon")
  void setIcon(String icon);

  /**
   * icon_appearance and line_appearance are each arrays of Strings, so several appearance values
   * can apply at the same time.
   */
  @JsProperty("icon_appearance")
  String[] getIconAppearance();

  @JsProperty("icon_appearance")
  void setIconAppearance(String[] iconAppearance);

  @JsProperty("line_appearance")
  String[] getLineAppearance();

  @JsProperty("line_appearance")
  void setLineAppearance(String[] lineAppearance);
}
