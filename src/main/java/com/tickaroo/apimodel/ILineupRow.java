/*
 * Row model for one opponent and an array of lineup groups, with menu support from IMenuable.
 * IDualLineupGroupRow instead holds one group per opponent.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ILineupRow extends IAbstractRow, IMenuable, IModel {

  @JsProperty("opponent")
  IOpponent getOpponent();

  @JsProperty("opponent")
  void setOpponent(IOpponent opponent);

  @JsProperty("groups")
  IRowLineupGroup[] getGroups();

  @JsProperty("groups")
  void setGroups(IRowLineupGroup[] groups);
}
