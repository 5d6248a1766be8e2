/*
 * One score entry made of a title, two score values held as strings rather than numbers, and an
 * active flag.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IScore extends IApiObject, IModel {

  @JsProperty("title")
  String getTitle();

  @JsProperty("title")
  void setTitle(String title);

  /**
   * score1 and score2 are strings, so any numeric comparison must parse them first.
   */
  @JsProperty("score1")
  String getScore1();

  @JsProperty("score1")
  void setScore1(String score1);

  @JsProperty("score2")
  String getScore2();

  @JsProperty("score2")
  void setScore2(String score2);

  @JsProperty("active")
  boolean getActive();

  @JsProperty("active")
  void setActive(boolean active);
}
