/*
 * A row that holds one whole IAbstractScoreboardList under the list key.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IScoreboardListRow extends IAbstractRow, IModel {

  @JsProperty("list")
  IAbstractScoreboardList getList();

  @JsProperty("list")
  void setList(IAbstractScoreboardList list);
}
