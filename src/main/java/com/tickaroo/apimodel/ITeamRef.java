/*
 * A deep-linkable profile reference that names a team by team_id and also holds an int limit.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITeamRef extends IAbstractProfileRef, IProfileRefProperties, IDeepLinkable, IModel {

  /**
   * limit is a plain int, and zero or negative values are not rejected here.
   */
  @JsProperty("limit")
  int getLimit();

  @JsProperty("limit")
  void setLimit(int limit);

  @JsProperty("team_id")
  String getTeamId();

  @JsProperty("team_id")
  void setTeamId(String teamId);
}
