/*
 * Scoreboard object exposed to JavaScript with an _id, owner, sportstype, starts_at, state,
 * affiliations and group. Each is a property read and written by one getter and setter pair under
 * that exact name.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IAbstractScoreboard extends IApiObject, IMenuable, IReferable, IModel {

  @JsProperty("_id")
  String get_id();

  @JsProperty("_id")
  void set_id(String _id);

  @JsProperty("owner")
  IOwner getOwner();

  @JsProperty("owner")
  void setOwner(IOwner owner);

  @JsProperty("sportstype")
  String getSportstype();

  @JsProperty("sportstype")
  void setSportstype(String sportstype);

  /**
   * starts_at is a 32-bit Java int, so it holds values only up to 2147483647.
   */
  @JsProperty("starts_at")
  int getStartsAt();

  @JsProperty("starts_at")
  void setStartsAt(int startsAt);

  @JsProperty("state")
  IAbstractState getState();

  @JsProperty("state")
  void setState(IAbstractState state);

  @JsProperty("affiliations")
  IAffiliation[] getAffiliations();

  @JsProperty("affiliations")
  void setAffiliations(IAffiliation[] affiliations);

  @JsProperty("group")
  String getGroup();

  @JsProperty("group")
  void setGroup(String group);
}
