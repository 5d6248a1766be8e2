/*
 * A mixin that adds a scope_team_id string to every type here that extends it, such as
 * ITeamHomeRef and ITeamSquadRef.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITeamScope extends IModel {

  @JsProperty("scope_team_id")
  String getScopeTeamId();

  @JsProperty("scope_team_id")
  void setScopeTeamId(String scopeTeamId);
}
