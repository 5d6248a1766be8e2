/*
 * Row model that pairs one lineup group with each opponent, stored under opponent1_group and
 * opponent2_group, and takes menu support from IMenuable. ILineupRow instead holds an array of
 * groups for a single opponent.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IDualLineupGroupRow extends IAbstractRow, IMenuable, IModel {

  @JsProperty("opponent1_group")
  IRowLineupGroup getOpponent1Group();

  @JsProperty("opponent1_group")
  void setOpponent1Group(IRowLineupGroup opponent1Group);

  @JsProperty("opponent2_group")
  IRowLineupGroup getOpponent2Group();

  @JsProperty("opponent2_group")
  void setOpponent2Group(IRowLineupGroup opponent2Group);
}
