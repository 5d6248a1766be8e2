/*
 * A simple row item that adds an IAbstractScoreboard under the scoreboard key.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IRowTicker extends ISimpleRowItem, IModel {

  /**
   * This redeclares the title that ISimpleRowItem already maps to the same key, so both
   * declarations name one JavaScript property.
   */
  @JsProperty("title")
  String getTitle();

  @JsProperty("title")
  void setTitle(String title);

  @JsProperty("scoreboard")
  IAbstractScoreboard getScoreboard();

  @JsProperty("scoreboard")
  void setScoreboard(IAbstractScoreboard scoreboard);
}
