/*
 * One side in a score, with a title, an image, three boolean flags and a reference through
 * IReferable; IMultiScoreboard holds two of these.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IOpponent extends IApiObject, IReferable, IModel {

  @JsProperty("title")
  String getTitle();

  @JsProperty("title")
  void setTitle(String title);

  @JsProperty("image")
  IImage getImage();

  @JsProperty("image")
  void setImage(IImage image);

  /**
   * in_offense, is_winner and is_scope are independent booleans, and nothing here stops both
   * opponents of a board from having the same flag set.
   */
  @JsProperty("in_offense")
  boolean getInOffense();

  @JsProperty("in_offense")
  void setInOffense(boolean inOffense);

  @JsProperty("is_winner")
  boolean getIsWinner();

  @JsProperty("is_winner")
  void setIsWinner(boolean isWinner);

  @JsProperty("is_scope")
  boolean getIsScope();

  @JsProperty("is_scope")
  void setIsScope(boolean isScope);
}
